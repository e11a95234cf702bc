// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served).
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: d6.a_2) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
