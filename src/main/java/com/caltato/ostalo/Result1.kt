/*
 * Same news key as Result, but it holds one New1 object rather than a list.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Result1(
    @SerializedName("news")
    val news: New1,
)
