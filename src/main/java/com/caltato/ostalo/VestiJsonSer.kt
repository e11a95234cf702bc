/*
 * Wraps a JSON object whose result key Gson parses as Result.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VestiJsonSer(
        @field:SerializedName("result") val result: Result
)
