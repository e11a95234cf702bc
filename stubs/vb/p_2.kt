// Stand-in for kotlinx.coroutines' minified main-dispatcher holder (vb.p_2): a = Dispatchers.Main.
package vb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object p_2 {
    @JvmStatic
    val a: MainCoroutineDispatcher
        get() = Dispatchers.Main // k2
}
