package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The key contains the literal "-3-99" suffix, which the property name leaves out.
 */
@Keep
data class TabelaConfig(
    @b_2("interstitial_ads_time-3-99")
    val interstitial_ads_time:Int,
    @b_2("version_ios")
    val version_ios:Long,
    @b_2("version_android")
    val version_android:Long,
    @b_2("version_huawei")
    val version_huawei:Long,
    @b_2("version_samsung")
    val version_samsung:Long,
)
