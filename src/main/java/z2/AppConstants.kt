package z2

import android.content.Context

/** Process-wide values shared by the screens. */
object AppConstants {
    @JvmField var screenWidth = 0 // k3
    @JvmField var screenHeight = 0
    @JvmField var startTime = 0L
    @JvmField var filesPath = ""
    @JvmField var updateDialogShown = false
    @JvmField var paused = false

    /** Set by the billing side only, from a purchase it has verified. */
    @Volatile
    @JvmField
    var premium = false

    @JvmStatic
    fun isPremium(): Boolean = premium

    /** The installed version name, e.g. "1.0.3". */
    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
}
