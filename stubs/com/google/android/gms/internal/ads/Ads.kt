// Stand-ins for minified Google Mobile Ads internals (not served): adapter creator al, log xr, flags ie/hf,
// executors sr. The background-start flags are off, so initialization runs on the calling thread.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class al

object xr {
    @JvmStatic fun e(message: String, ex: Throwable) { Log.e("Ads", message, ex) }
    @JvmStatic fun h(message: String, ex: Throwable) { Log.w("Ads", message, ex) }
    @JvmStatic fun b(message: String) { Log.d("Ads", message) }
}

/** A flag with a fixed value. */
class hf(private val value: Boolean) {
    fun k(): Any = value

    companion object {
        @JvmField val a = hf(false)
        @JvmField val b = hf(false)
    }
}

object ie {
    @JvmField val w9 = hf(false)

    @JvmStatic fun a(context: Context) {}
}

object sr {
    @JvmField val a: Executor = Executors.newSingleThreadExecutor()
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}
