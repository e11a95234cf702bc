// Stand-in for kotlinx.coroutines' launch builder (BuildersKt) under its minified name; hands on to it.
// R8 merged Play services' Preconditions.checkMainThread (p) into the same class.
package d7

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object a_2 {
    /** scope.launch(block = block) */
    @JvmStatic
    fun V(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** checkMainThread(message) */
    @JvmStatic
    fun p(message: String) {
        check(Looper.getMainLooper() == Looper.myLooper()) { message }
    }
}
