/*
 * Holds one station record that Gson fills from JSON, each property bound to the key named in its
 * SerializedName annotation.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson finds by reflection; only picture is
 * declared nullable.
 */
@Keep
data class TabelaStations(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("city_id") val city_id: Int,
        @field:SerializedName("country_id") val country_id: Int,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("path") val path: String,
        @field:SerializedName("stream") val stream: String,
        @field:SerializedName("recommended") val recommended: String,
        @field:SerializedName("picture") val picture: String?,
        @field:SerializedName("ordinance") val ordinance: Long
)
