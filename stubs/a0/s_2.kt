// Stand-in for AndroidX core's minified NotificationCompat.DecoratedCustomViewStyle (a0.s_2): the served style.
package a0

import androidx.core.app.NotificationCompat

class s_2 : NotificationCompat.DecoratedCustomViewStyle()
