// Stand-in for AndroidX core's minified NotificationCompat.Builder (a0.p_2): the served builder with its minified member names.
package a0

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

class p_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** setStyle */
    fun d(style: NotificationCompat.Style?): p_2 {
        setStyle(style)
        return this
    }

    /** build */
    fun a(): Notification = build()
}
