// Stand-ins for the minified Cast internals GlavniActivity uses: parcel reader t_2, feature log b2 and its enum b1_2.
package com.google.android.gms.internal.cast

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

object t_2 {
    /** Reads a typed object: a non-zero int marker, then the object. */
    @JvmStatic
    fun a(parcel: Parcel, creator: Parcelable.Creator<*>): Any? = if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}

enum class b1_2 { CAST_DEFAULT_MEDIA_ROUTER_DIALOG }

object b2 {
    @JvmStatic
    fun a(feature: b1_2) {
        Log.d("cast", "feature used: $feature")
    }
}
