// Stand-in for B4A's modal dialog bookkeeping: the dialog shown by the runtime, dismissed when its activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog visible;

    public static void dismiss(boolean pausing) {
        if (visible != null && visible.isShowing()) {
            isDismissing = true;
            visible.dismiss();
        }
        visible = null;
    }
}
