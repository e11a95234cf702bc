package listeners

import android.content.DialogInterface

/** A dialog button that only closes its dialog. */
class SimpleDialogListener(kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
