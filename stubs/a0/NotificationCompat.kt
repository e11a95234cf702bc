// Stand-ins for the minified androidx.core NotificationManagerCompat (m0_2) and its Api24Impl (h0_2).
package a0

import android.app.NotificationManager
import android.content.Context

/** NotificationManagerCompat.from(context): a = the platform NotificationManager. */
class m0_2(context: Context) { // k3
    @JvmField
    val a: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

object h0_2 { // k3
    /** areNotificationsEnabled */
    @JvmStatic
    fun a(manager: NotificationManager): Boolean = manager.areNotificationsEnabled()
}
