package listeners;

import android.view.View;

/** The equalizer's overlay: takes the taps, so the bands can't be moved while it is off. */
public final class ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
