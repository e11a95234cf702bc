package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class  TabelaCities(
    @b_2("id")
    val id:Int,
    @b_2("country_id")
    val country_id:Int,
    @b_2("name")
    val name: String,
)
