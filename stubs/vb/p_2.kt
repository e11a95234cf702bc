// Stand-in for the minified kotlinx.coroutines MainDispatcherLoader: a = Dispatchers.Main.
package vb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object p_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main // k3
}
