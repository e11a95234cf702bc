// Stand-in for appcompat's AlertDialog.Builder under its minified name; hands on to androidx.appcompat.app.AlertDialog.Builder.
package g;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class h_2 extends AlertDialog.Builder {
    /** the builder's params, applied by create() */
    public final g_2 a = new g_2();

    public h_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** setPositiveButton(text, listener) */
    public h_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** show() */
    public AlertDialog b() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    @Override
    public AlertDialog create() {
        if (a.f != null) setMessage(a.f);
        if (a.i != null) setNegativeButton(a.i, a.j);
        if (a.k != null) setNeutralButton(a.k, a.l);
        setCancelable(a.m);
        if (a.n != null) setOnDismissListener(a.n);
        if (a.p != null) {
            if (a.t) setSingleChoiceItems(a.p, a.u, a.r);
            else setItems(a.p, a.r);
        }
        return super.create();
    }
}
