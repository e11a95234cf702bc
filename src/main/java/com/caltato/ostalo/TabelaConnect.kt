/*
 * Gson row model that pairs one id_genre with one id_station, both integers.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TabelaConnect(
    @SerializedName("id_genre")
    val id_genre:Int,
    @SerializedName("id_station")
    val  id_station  :Int,
)
