// Stand-in for kotlinx.coroutines' Dispatchers (Default, IO) under its minified name; hands on to them.
package qb;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class h0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private h0_2() {
    }
}
