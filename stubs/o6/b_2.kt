// Plain stand-in for the Cast framework's CastContext (o6.b_2), which isn't served: there is no cast device here, so no session is ever available.
package o6

import android.content.Context
import java.util.concurrent.Executor
import s7.Task

class b_2 private constructor(val context: Context) {
    /** A cast session is never available here: no cast device is found. */
    val isCastSessionAvailable: Boolean
        get() = false

    companion object {
        private var shared: b_2? = null

        /** CastContext.getSharedInstance(Context, Executor): one context per app, ready at once. */
        @JvmStatic
        @Synchronized
        fun b(context: Context, @Suppress("UNUSED_PARAMETER") executor: Executor): Task<b_2> {
            val instance = shared ?: b_2(context.applicationContext).also { shared = it }
            return Task.forResult(instance)
        }
    }
}
