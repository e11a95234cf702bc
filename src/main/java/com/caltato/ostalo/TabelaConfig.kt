/*
 * Gson model for the single config object: an Int interval field and four Long version fields, one
 * per platform key.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The first key contains hyphens, which a Kotlin name cannot, so SerializedName maps it.
 */
@Keep
data class TabelaConfig(
    @SerializedName("interstitial_ads_time-3-99")
    val interstitial_ads_time:Int,
    @SerializedName("version_ios")
    val version_ios:Long,
    @SerializedName("version_android")
    val version_android:Long,
    @SerializedName("version_huawei")
    val version_huawei:Long,
    @SerializedName("version_samsung")
    val version_samsung:Long,
)
