package common

import com.caltato.ostalo.ServisPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Once the cast player is chosen, it plays the current station.
 */
class ConnectTask(
    private val service: ServisPlayer,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.playStation(ServisPlayer.stationName, ServisPlayer.stationStream, true)
    }
}
