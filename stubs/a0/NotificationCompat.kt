// Stand-ins for the minified androidx.core NotificationManagerCompat (m0_2) and its Api24Impl (h0_2).
package a0

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** NotificationManagerCompat.from(context): a = the platform NotificationManager. */
class m0_2(context: Context) {
    @JvmField
    val a: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val manager = NotificationManagerCompat.from(context)

    @SuppressLint("MissingPermission")
    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)
}

object h0_2 {
    /** areNotificationsEnabled */
    @JvmStatic
    fun a(manager: NotificationManager): Boolean = manager.areNotificationsEnabled()
}
