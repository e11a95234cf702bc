/*
 * Wraps a JSON object whose result key Gson parses as Result1.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VestiJsonSerJedan(
        @field:SerializedName("result") val result: Result1
)
