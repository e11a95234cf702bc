// Stand-in for AndroidX core's minified ContextCompat (b0.h_2): the served calls, the receiver flag folded as RECEIVER_NOT_EXPORTED.
package b0

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object h_2 {
    /** registerReceiver for the app's own broadcasts */
    @JvmStatic
    fun d(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    /** checkSelfPermission */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
