package z2

import android.content.Context
import android.media.audiofx.Equalizer

/**
 * App-wide values shared by the screens and the player service.
 */
object AppConstants {
    // k2
    /** The equalizer on the player's audio session; ServisPlayer makes and releases it. */
    @JvmField
    var equalizer: Equalizer? = null

    /** The app's name as the launcher shows it. */
    @JvmStatic
    fun appName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
