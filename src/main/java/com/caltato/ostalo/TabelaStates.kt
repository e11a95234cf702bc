package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as TabelaGenres, plus an Int ordinance that is separate from id.
 */
@Keep
data class TabelaStates(
    @b_2("id")
    val id:Int,
    @b_2("name")
    val name: String,
    @b_2("ordinance")
    val ordinance: Int,
)
