package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Top-level payload: five tables are lists, while config is a single non-null object.
 */
@Keep
data class JsonSer(
    @b_2("connections")
    val tabelaConnect: List<TabelaConnect>,
    @b_2("genres")
    val tabelaGenres: List<TabelaGenres>,
    @b_2("states")
    val tabelaStates: List<TabelaStates>,
    @b_2("cities")
    val tabelaCities: List<TabelaCities>,
    @b_2("stations")
    val tabelaStations: List<TabelaStations>,
    @b_2("config")
    val tabelaConfig: TabelaConfig,
)
