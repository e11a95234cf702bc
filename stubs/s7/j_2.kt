// Stand-in for Play services' minified TaskExecutors (s7.j_2): MAIN_THREAD posts to the main looper.
package s7

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object j_2 {
    /** TaskExecutors.MAIN_THREAD */
    @JvmField
    val a: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
