// Stand-in for Google Mobile Ads' InterstitialAd (not served): a load always answers "no fill" on the main thread.
package d6

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

abstract class a_2 {
    abstract fun show(activity: Activity)

    companion object {
        /** load(context, adUnitId, request, callback) */
        @JvmStatic
        fun a(context: Context, adUnitId: String, request: t5.e_2, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(LoadAdError(3, "No fill.")) }
        }
    }
}
