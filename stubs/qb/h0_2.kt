// Stand-in for the minified kotlinx.coroutines Dispatchers holder: b = Dispatchers.IO.
package qb

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object h0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO // k3
}
