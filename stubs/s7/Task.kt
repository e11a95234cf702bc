// Plain stand-in for the Play services Task API (minified package s7), which isn't served: a task that is already complete.
package s7

import java.util.concurrent.Executor

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

/** A finished task: listeners added later run at once on their executor. */
class Task<T> private constructor(private val result: T?, private val error: Exception?) {
    /** addOnSuccessListener */
    fun b(executor: Executor, listener: OnSuccessListener<T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) executor.execute { listener.onSuccess(result as T) }
        return this
    }

    /** addOnFailureListener */
    fun a(executor: Executor, listener: OnFailureListener): Task<T> {
        if (error != null) executor.execute { listener.onFailure(error) }
        return this
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)
        fun <T> forException(e: Exception): Task<T> = Task(null, e)
    }
}
