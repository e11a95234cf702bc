package listeners

import com.caltato.GlavniActivity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Once the ads side has started: the banner is requested and an interstitial is loaded. */
class AdsInitListener(private val activity: GlavniActivity) : OnInitializationCompleteListener {
    override fun a(status: InitializationStatus) {
        val banner = activity.binding.adViewContainer
        activity.adView = banner
        banner.loadAd(t5.e_2(e.a_2(22)))
        activity.loadInterstitialAd()
    }
}
