package fragmenti

/** A page of the main screen that reads the station store and can read it again. */
interface StationPage {
    fun reload()
}
