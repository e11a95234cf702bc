// Stand-in for the minified androidx.viewbinding.ViewBindings: findChildViewById.
package m7

import android.view.View
import android.view.ViewGroup

object y_2 {
    /** The first view with [id] under the children of [rootView] (the root itself is not tested). */
    @JvmStatic
    fun f(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
