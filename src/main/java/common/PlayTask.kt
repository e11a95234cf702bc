package common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.AppContainer

/**
 * Playback has started: the shared status stops showing the stream as loading. (2 is the index of
 * this body in its merged family.)
 */
class PlayTask(
    @Suppress("UNUSED_PARAMETER") index: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppContainer.playerStatus().setIsLoading(false)
    }
}
