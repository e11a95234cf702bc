package listeners

import android.content.Context
import helpers.StationStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import z2.AppServices

/** Once a day: takes the latest app version from the station store's config and notes the check. */
class DailyCheckTask(private val context: Context, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = AppServices.preferences()
        prefs.sharedPreferences.edit()
            .putLong(prefs.latestVersionKey, StationStore.latestVersion(context))
            .putLong(prefs.lastDailyCheckKey, System.currentTimeMillis())
            .apply()
    }
}
