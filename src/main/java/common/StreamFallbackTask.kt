package common

import com.caltato.ostalo.ServisPlayer
import com.google.android.exoplayer2.MediaItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the stream to a player other than the local one (the cast player), which loads it itself.
 */
class StreamFallbackTask(
    private val stream: String,
    private val service: ServisPlayer,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = service.player ?: return
        player.setMediaItem(MediaItem.fromUri(stream))
        player.prepare()
        player.playWhenReady = true
    }
}
