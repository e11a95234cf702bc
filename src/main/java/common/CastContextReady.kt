package common

import com.caltato.ostalo.ServisPlayer
import o6.b_2
import t3.e_2

/**
 * The cast context is ready: the cast player is made and the player service plays on it if a cast session is available, else on the local player.
 */
class CastContextReady(private val service: ServisPlayer) : (b_2) -> Unit {
    override fun invoke(castContext: b_2) {
        val castPlayer = e_2(castContext)
        service.castPlayer = castPlayer
        castPlayer.setSessionAvailabilityListener(service)
        service.setPlayer(if (castPlayer.isCastSessionAvailable) castPlayer else service.exoPlayer)
    }
}
