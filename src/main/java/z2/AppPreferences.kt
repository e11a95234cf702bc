package z2

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * The app's settings.
 */
class AppPreferences(context: Context) {
    // k2
    @JvmField
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("exyuradio", Context.MODE_PRIVATE)

    /** Boolean: the equalizer is on. */
    @JvmField
    val equalizerKey: String = "equalizer"

    /** The band levels as JSON, {"<band>": "<level above the lowest>"}. */
    @JvmField
    val storageKey: String = "equalizer_bands"

    fun isEqualizerEnabled(): Boolean = sharedPreferences.getBoolean(equalizerKey, false)

    fun getBandLevels(): JSONObject = JSONObject(sharedPreferences.getString(storageKey, null) ?: "{}")

    fun isEnabled(): Boolean = isEqualizerEnabled()

    fun bandLevels(): JSONObject = getBandLevels()
}
