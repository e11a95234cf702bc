package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TabelaStations(
        @field:b_2("id") val id: Int,
        @field:b_2("city_id") val city_id: Int,
        @field:b_2("country_id") val country_id: Int,
        @field:b_2("name") val name: String,
        @field:b_2("path") val path: String,
        @field:b_2("stream") val stream: String,
        @field:b_2("recommended") val recommended: String,
        @field:b_2("picture") val picture: String?,
        @field:b_2("ordinance") val ordinance: Long
)
