// Stand-in for kotlinx.coroutines' minified builders (d7.a_2): V = CoroutineScope.launch.
package d7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object a_2 {
    @JvmStatic
    fun V(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block) // k2
}
