// Stand-in for the minified androidx.mediarouter MediaRouteSelector (not served): a bundle of route categories.
package i1

import android.os.Bundle

class z_2 private constructor(val categories: List<String>) {
    companion object {
        /** fromBundle: null for a null bundle. */
        @JvmStatic
        fun b(bundle: Bundle?): z_2? = bundle?.let { z_2(it.getStringArrayList("controlCategories") ?: arrayListOf()) }
    }
}
