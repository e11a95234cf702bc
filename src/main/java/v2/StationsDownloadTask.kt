package v2

import com.caltato.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the stations archive download (MainActivity.downloadStations) off the main thread. */
class StationsDownloadTask(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.downloadStations()
    }
}
