package listeners

import android.content.Context
import helpers.StationData
import helpers.StationStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import state.AppContainer

/** Adds a chosen station to the history and tells the history page. */
class StationSelectedTask(private val context: Context, private val station: StationData, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        StationStore.addToHistory(context, station.id, now)
        AppContainer.getInstance().historyState.postValue(now)
    }
}
