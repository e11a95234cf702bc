package listeners

import com.caltato.GlavniActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Keeps a loaded interstitial for the next station change (StationShownTask). */
class InterstitialLoadCallback(private val activity: GlavniActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: d6.a_2) {
        activity.interstitialAd = ad
        activity.adShown = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.interstitialAd = null
    }
}
