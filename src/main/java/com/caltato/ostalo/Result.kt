/*
 * Wraps the JSON key news, read as a list of New items.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Result(
    @SerializedName("news")
    val news: List<New>,
)
