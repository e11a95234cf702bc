// Stand-in for androidx.mediarouter's MediaRouteButton (not served): a button that finds no cast device.
package androidx.mediarouter.app

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import i1.z_2

class MediaRouteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {
    var routeSelector: z_2? = null
        private set

    init {
        contentDescription = "Cast"
        // A click only toasts here; the library button opens a route chooser.
        setOnClickListener { Toast.makeText(context, "No cast device found", Toast.LENGTH_SHORT).show() }
    }

    fun setRouteSelector(selector: z_2) {
        routeSelector = selector
    }
}
