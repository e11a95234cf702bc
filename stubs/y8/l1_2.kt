// Stand-in for kotlinx.coroutines' minified CoroutineScope factory (y8.l1_2): a = CoroutineScope(context).
package y8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object l1_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context) // k2
}
