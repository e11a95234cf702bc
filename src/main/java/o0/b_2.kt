package o0

import com.caltato.ostalo.ServisPlayer
import com.google.android.gms.tasks.OnFailureListener

/**
 * The cast context could not be had (1 is this body's index in its merged family): the player
 * service plays on the local player.
 */
class b_2(@Suppress("UNUSED_PARAMETER") index: Int, private val service: ServisPlayer) : OnFailureListener {
    override fun onFailure(e: Exception) {
        service.setPlayer(service.exoPlayer)
    }
}
