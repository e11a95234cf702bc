// Stand-in for kotlinx.coroutines' MainDispatcherLoader (Dispatchers.Main) under its minified name; hands on to it.
package vb;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class p_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private p_2() {
    }
}
