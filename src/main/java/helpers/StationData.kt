package helpers

/** A station as the lists show it: image is the logo's file name under <filesPath>/logotipi. */
data class StationData(
    val id: Int,
    val name: String,
    val stream: String,
    val image: String,
    val favorite: Boolean
)
