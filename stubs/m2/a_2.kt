// Stand-in for R8's API-26 outlines of the NotificationChannel calls (m2.a_2); the folded constants are those of a quiet media channel.
package m2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
object a_2 {
    @JvmStatic
    fun d(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun m(channel: NotificationChannel) = channel.setSound(null, null)

    @JvmStatic
    fun w(channel: NotificationChannel) = channel.enableVibration(false)

    @JvmStatic
    fun z(channel: NotificationChannel) = channel.enableLights(false)

    @JvmStatic
    fun A(channel: NotificationChannel) = channel.setShowBadge(false)
}
