package v2

import android.content.DialogInterface
import com.caltato.MainActivity
import z2.AppServices

/**
 * The first-run language dialog closed. When it closed without a language stored (dismissed, or
 * OK with none ticked) the start goes on in the default language, and the next start asks again.
 */
class DismissListener(private val activity: MainActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val prefs = AppServices.preferences()
        if (prefs.sharedPreferences.getString(prefs.languageKey, "") == "") {
            activity.initDatabase()
        }
    }
}
