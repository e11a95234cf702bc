package common

import com.caltato.ostalo.ServisPlayer
import com.google.android.gms.tasks.OnFailureListener

/**
 * The cast context could not be had: the player service plays on the local player.
 */
class CastContextFailureListener(private val service: ServisPlayer) : OnFailureListener {
    override fun onFailure(e: Exception) {
        service.setPlayer(service.exoPlayer)
    }
}
