package common

import android.support.v4.media.session.MediaSessionCompat

import com.caltato.ostalo.ServisPlayer

/**
 * The player service's media-session buttons: play plays the current station, pause and stop pause it.
 */
class MediaButtonsCallback(private val service: ServisPlayer) : MediaSessionCompat.Callback() {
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
