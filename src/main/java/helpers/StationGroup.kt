package helpers

/** A country or a genre, as the first two pages list them. */
data class StationGroup(val id: Int, val name: String)
