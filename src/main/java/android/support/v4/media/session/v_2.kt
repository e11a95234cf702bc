package android.support.v4.media.session

import com.caltato.ostalo.ServisPlayer

/**
 * The player service's media-session buttons (1 is its index in the merged family): play plays the
 * current station, pause and stop pause it.
 */
class v_2(@Suppress("UNUSED_PARAMETER") index: Int, private val service: ServisPlayer) : MediaSessionCompat.Callback() {
    override fun onPlay() {
        service.playStation(ServisPlayer.stationName, ServisPlayer.stationStream, true)
    }

    override fun onPause() {
        service.playStation(ServisPlayer.stationName, ServisPlayer.stationStream, false)
    }

    override fun onStop() {
        service.playStation(ServisPlayer.stationName, ServisPlayer.stationStream, false)
    }
}
