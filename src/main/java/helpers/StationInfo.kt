package helpers

/**
 * The station chosen last.
 */
object StationInfo {
    // k2
    @JvmStatic
    var name: String = ""

    @JvmStatic
    var stream: String = ""

    @JvmStatic
    var id: Int = 0

    val stationName: String
        get() = name

    val stationStream: String
        get() = stream
}
