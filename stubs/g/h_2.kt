// Stand-in for the minified androidx.appcompat AlertDialog.Builder: a = its parameters, a(text, l) =
// setPositiveButton, b() = show(). The fields of a: f message, i/j negative, k/l neutral, m cancelable.
package g

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class h_2(context: Context, themeResId: Int) { // k3
    class Params {
        @JvmField var f: CharSequence? = null
        @JvmField var i: CharSequence? = null
        @JvmField var j: DialogInterface.OnClickListener? = null
        @JvmField var k: CharSequence? = null
        @JvmField var l: DialogInterface.OnClickListener? = null
        @JvmField var m: Boolean = true
    }

    private val builder = AlertDialog.Builder(context, themeResId)
    @JvmField
    val a = Params()

    fun setTitle(title: CharSequence?): h_2 {
        builder.setTitle(title)
        return this
    }

    fun a(text: CharSequence?, listener: DialogInterface.OnClickListener?): h_2 {
        builder.setPositiveButton(text, listener)
        return this
    }

    fun b(): AlertDialog = builder.setMessage(a.f)
        .setNegativeButton(a.i, a.j)
        .setNeutralButton(a.k, a.l)
        .setCancelable(a.m)
        .show()
}
