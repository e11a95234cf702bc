package listeners

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to [fn] (kind 0 is the only kind). */
class TaskSuccessListener(kind: Int, private val fn: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = fn(result)
}
