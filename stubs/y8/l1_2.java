// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory under its minified name; hands on to it.
package y8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class l1_2 {
    private l1_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
