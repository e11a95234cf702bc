package v2

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task's success listener that hands the result to a function (1 is this body's index in its
 * merged family).
 */
class k_2<T>(@Suppress("UNUSED_PARAMETER") index: Int, private val block: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        block(result)
    }
}
