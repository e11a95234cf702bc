package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Uses the same "news" key as Result but holds one New1, not a list.
 */
@Keep
data class Result1(
    @b_2("news")
    val news: New1,
)
