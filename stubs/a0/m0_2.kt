// Stand-in for AndroidX core's minified NotificationManagerCompat (a0.m0_2): the served manager.
package a0

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class m0_2(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    @SuppressLint("MissingPermission")
    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)
}
