package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class VestiJsonSer(
        @field:b_2("result") val result: Result
)
