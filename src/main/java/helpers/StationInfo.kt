package helpers

/** The station chosen last (the one playing or about to play). */
object StationInfo {
    @JvmField var id = 0 // k3
    @JvmField var name = ""
    @JvmField var stream = ""
    @JvmField var image = ""
    @JvmField var favorite = false
}
