// Stand-in for appcompat's AlertController.AlertParams (the fields a dialog builder collects) under a minified name.
package g;

import android.content.DialogInterface;

public final class g_2 {
    /** message */
    public CharSequence f;
    /** negative button text and listener */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    /** neutral button text and listener */
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    /** cancelable */
    public boolean m = true;
    /** dismiss listener */
    public DialogInterface.OnDismissListener n;
    /** list items and their click listener */
    public CharSequence[] p;
    public DialogInterface.OnClickListener r;
    /** single choice list, and its checked item */
    public boolean t;
    public int u = -1;
}
