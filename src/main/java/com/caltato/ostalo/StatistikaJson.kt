/*
 * Gson model for a flat object of four strings and two integers, station_id and version.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so any field can be changed after construction.
 */
@Keep
data class StatistikaJson(
    @SerializedName("app")
    var app: String,
    @SerializedName("pk")
    var pk: String,
    @SerializedName("platform")
    var platform: String,
    @SerializedName("resolution")
    var resolution: String,
    @SerializedName("station_id")
    var stationId: Int,
    @SerializedName("version")
    var version: Int
)
