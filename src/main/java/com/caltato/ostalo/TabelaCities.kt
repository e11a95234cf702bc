/*
 * Gson row model for one city: an integer id, an integer country_id and a name.
 */
package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class  TabelaCities(
    @SerializedName("id")
    val id:Int,
    @SerializedName("country_id")
    val country_id:Int,
    @SerializedName("name")
    val name: String,
)
