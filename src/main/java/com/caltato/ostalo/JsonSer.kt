/*
 * Gson model for the whole document: the keys connections, genres, states, cities and stations
 * each map to a list of row objects, and config maps to one object.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 from removing or renaming the fields that Gson reads by reflection.
 */
@Keep
data class JsonSer(
    @SerializedName("connections")
    val tabelaConnect: List<TabelaConnect>,
    @SerializedName("genres")
    val tabelaGenres: List<TabelaGenres>,
    @SerializedName("states")
    val tabelaStates: List<TabelaStates>,
    @SerializedName("cities")
    val tabelaCities: List<TabelaCities>,
    @SerializedName("stations")
    val tabelaStations: List<TabelaStations>,
    @SerializedName("config")
    val tabelaConfig: TabelaConfig,
)
