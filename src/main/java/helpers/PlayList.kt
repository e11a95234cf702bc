package helpers

/** The list the current station was chosen from. */
object PlayList {
    @JvmField
    var stations: ArrayList<Any> = ArrayList()
}
