package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as VestiJsonSer, except the non-null result property is typed Result1.
 */
@Keep
data class VestiJsonSerJedan(
        @field:b_2("result") val result: Result1
)
