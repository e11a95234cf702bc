package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Uses the same "news" key as Result1 but holds a list of items.
 */
@Keep
data class Result(
    @b_2("news")
    val news: List<New>,
)
