package listeners

import androidx.lifecycle.Observer

/** An Observer that hands each value to [fn] (kind 0 is the only kind). */
class LiveDataObserver(kind: Int, private val fn: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = fn(value)
}
