/*
 * Takes the index that the language list wrote into the shared IntRef, maps it to a language code
 * and stores it, then dismisses the dialog and continues the start with initDatabase.
 */
package v2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.caltato.MainActivity
import kotlin.jvm.internal.Ref
import z2.AppConstants
import z2.AppServices

/** OK of the first-run language dialog: stores the ticked language and goes on with the start. */
class OkClickListener(
    private val selected: Ref.IntRef,
    private val dialog: Ref.ObjectRef<Dialog>,
    private val activity: MainActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, which: Int) {
        val index = selected.element
        // An index outside the ten codes, such as -1, stores nothing and returns.
        if (index !in AppConstants.LANGUAGE_CODES.indices) return
        val code = AppConstants.LANGUAGE_CODES[index]
        AppServices.preferences().setLanguage(code)
        val bundle = Bundle()
        bundle.putString("jezik", code)
        AppServices.analytics().a(bundle, "jezici")
        dialog.element?.dismiss()
        activity.initDatabase()
    }
}
