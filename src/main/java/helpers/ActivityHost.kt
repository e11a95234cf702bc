package helpers

import adapters.StationListListener

/** The screen that hosts the station pages: a station tapped in a page is handed to it. */
interface ActivityHost : StationListListener
