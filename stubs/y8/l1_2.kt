// Stand-in for the minified kotlinx.coroutines CoroutineScope(context) factory.
package y8

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object l1_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context) // k3
}
