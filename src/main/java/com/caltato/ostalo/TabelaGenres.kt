package com.caltato.ostalo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only a non-null Int id and a non-null String name.
 */
@Keep
data class TabelaGenres(
    @b_2("id")
    val id:Int,
    @b_2("name")
    val name: String,

)
