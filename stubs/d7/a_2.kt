// Stand-in for Play services' Preconditions under its minified name (R8 merged it into d7.a_2): checkMainThread (p).
package d7

import android.os.Looper

object a_2 {
    /** checkMainThread(message) */
    @JvmStatic
    fun p(message: String) {
        check(Looper.getMainLooper() == Looper.myLooper()) { message }
    }
}
