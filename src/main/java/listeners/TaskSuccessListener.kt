package listeners

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to [fn] (kind 0 is the only kind). */
class TaskSuccessListener<T>(kind: Int, private val fn: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = fn(result)
}
