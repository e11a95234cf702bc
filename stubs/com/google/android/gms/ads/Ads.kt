// Stand-ins for Google Mobile Ads (not served): the banner view and the load error; no ad is ever served.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The banner view: a load finds no ad, so it stays empty. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var requests = 0
        private set

    fun loadAd(request: t5.e_2) {
        requests++
    }
}

class LoadAdError(val code: Int, val message: String)
