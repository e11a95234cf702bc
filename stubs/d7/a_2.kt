// Stand-in for kotlinx.coroutines' launch builder (BuildersKt) under its minified name; hands on to it.
package d7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object a_2 {
    /** scope.launch(block = block) */
    @JvmStatic
    fun V(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
