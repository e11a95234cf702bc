/*
 * Gson row model for one genre: an integer id and a name.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TabelaGenres(
    @SerializedName("id")
    val id:Int,
    @SerializedName("name")
    val name: String,

)
