package listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed task (kind 0: the cast context, whose absence only leaves casting off). */
class TaskFailureListener(kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("Cast", "cast is off: ${e.message}")
    }
}
