package v2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.caltato.MainActivity
import ib.o_2
import ib.p_2
import z2.AppConstants
import z2.AppServices

/** OK of the first-run language dialog: stores the ticked language and goes on with the start. */
class OkClickListener(
    private val selected: o_2,
    private val dialog: p_2,
    private val activity: MainActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, which: Int) {
        val index = selected.y
        if (index !in AppConstants.LANGUAGE_CODES.indices) return
        val code = AppConstants.LANGUAGE_CODES[index]
        AppServices.preferences().setLanguage(code)
        val bundle = Bundle()
        bundle.putString("jezik", code)
        AppServices.analytics().a(bundle, "jezici")
        (dialog.y as Dialog?)?.dismiss()
        activity.initDatabase()
    }
}
