// Stand-in for the minified Play services TaskExecutors: a = MAIN_THREAD.
package s7

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object j_2 {
    @JvmField
    val a: Executor = TaskExecutors.MAIN_THREAD
}
