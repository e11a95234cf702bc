// Stand-ins for Google Mobile Ads initialization types (not served); a = onInitializationComplete as the callers name it.
package com.google.android.gms.ads.initialization

/** No adapters are installed, so the map is empty. */
class InitializationStatus {
    val adapterStatusMap: Map<String, Any> = emptyMap()
}

fun interface OnInitializationCompleteListener {
    fun a(status: InitializationStatus)
}
