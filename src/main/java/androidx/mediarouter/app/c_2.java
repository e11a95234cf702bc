package androidx.mediarouter.app;

import android.app.Activity;
import android.view.View;

/** The equalizer screen's back button (R8's merged click lambda; body 1): closes the screen. */
public final class c_2 implements View.OnClickListener {
    private final Activity activity;

    public c_2(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
