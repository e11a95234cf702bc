// Stand-in for R8-merged statics: Preconditions.checkMainThread (p) and kotlinx.coroutines launch (V).
package d7

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object a_2 {
    @JvmStatic
    fun p(message: String) { // k3
        check(Looper.getMainLooper() == Looper.myLooper()) { message }
    }

    /** scope.launch(block) */
    @JvmStatic
    fun V(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) } // k3
}
