package z2

import android.content.Context
import android.content.SharedPreferences

/** The app's settings in one SharedPreferences file, with the keys its screens use. */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("exyuradio", Context.MODE_PRIVATE)

    val languageKey = "language" // k3
    val launchCountKey = "launch_count"
    val dailyCheckEnabledKey = "daily_check_enabled"
    val lastDailyCheckKey = "last_daily_check"
    val lastUpdatePromptKey = "last_update_prompt"
    val latestVersionKey = "latest_version"
    val freeVersionKey = "free_version"
    val lastInterstitialLoadKey = "last_interstitial_load"

    /** The chosen language code (sr, hr, bs, mk, sl, en, no, fr, tr, de). */
    fun language(): String = sharedPreferences.getString(languageKey, "sr") ?: "sr" // k3
}
