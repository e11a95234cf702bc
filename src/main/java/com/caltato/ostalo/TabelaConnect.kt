package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only a genre id paired with a station id, with no names.
 */
@Keep
data class TabelaConnect(
    @b_2("id_genre")
    val id_genre:Int,
    @b_2("id_station")
    val  id_station  :Int,
)
