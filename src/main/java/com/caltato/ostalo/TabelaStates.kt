/*
 * Gson row model for one state: an integer id, a name and an integer ordinance.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TabelaStates(
    @SerializedName("id")
    val id:Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("ordinance")
    val ordinance: Int,
)
