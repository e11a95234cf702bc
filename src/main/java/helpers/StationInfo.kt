package helpers

/** The station chosen last (the one playing or about to play). */
object StationInfo {
    @JvmField var id = 0
    @JvmField var name = ""
    @JvmField var stream = ""
    @JvmField var image = ""
    @JvmField var favorite = false

    /** name, under the name ServisPlayer uses */
    val stationName: String
        get() = name

    /** stream, under the name ServisPlayer uses */
    val stationStream: String
        get() = stream
}
