package adapters

import helpers.StationData

/** Told when a station row is tapped; tag names the list it was tapped in. */
interface StationListListener {
    fun refreshList(station: StationData, tag: String)
}
