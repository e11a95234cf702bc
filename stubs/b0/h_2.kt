// Stand-in for the minified androidx.core ContextCompat: a = checkSelfPermission.
package b0

import android.content.Context
import androidx.core.content.ContextCompat

object h_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission) // k3
}
