package common

import com.caltato.ostalo.ServisPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import z2.AppConstants

/**
 * With the equalizer on, playback starts muted: once it plays, the equalizer is switched on and,
 * after it settles, the volume is restored.
 */
class ResumeTask(
    private val service: ServisPlayer,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConstants.equalizer?.enabled = true
        delay(SETTLE_MS)
        service.exoPlayer.volume = 1f
    }

    companion object {
        const val SETTLE_MS = 300L
    }
}
