package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is var, unlike the sibling classes, so fields can change after construction.
 */
@Keep
data class StatistikaJson(
    @b_2("app")
    var app: String,
    @b_2("pk")
    var pk: String,
    @b_2("platform")
    var platform: String,
    @b_2("resolution")
    var resolution: String,
    @b_2("station_id")
    var stationId: Int,
    @b_2("version")
    var version: Int
)
