package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/** OK of the "no equalizer" dialog: closes the screen. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public DialogClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
