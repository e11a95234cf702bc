package listeners

import com.caltato.GlavniActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import z2.AppConstants
import z2.AppServices

/**
 * After a station change, for free users who are not premium: a loaded interstitial is shown
 * once, and the next one is requested (loadInterstitialAd keeps requests 90 s apart).
 */
class StationShownTask(private val activity: GlavniActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = AppServices.preferences()
        if (AppConstants.isPremium() || !prefs.sharedPreferences.getBoolean(prefs.freeVersionKey, false)) return
        val ad = activity.interstitialAd
        if (ad != null && !activity.adShown) {
            activity.adShown = true
            ad.show(activity)
            activity.interstitialAd = null
        }
        activity.loadInterstitialAd()
    }
}
