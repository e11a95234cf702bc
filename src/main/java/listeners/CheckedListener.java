/*
 * Each switch change saves the state, sets the visibility of a binding view opposite to the
 * switch, and enables or disables the shared equalizer to match.
 */
package listeners;

import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.CompoundButton;
import com.caltato.EqualizerActivity;
import z2.AppConstants;
import z2.AppPreferences;
import z2.AppServices;

/** The equalizer's on/off switch: stores it, hides the overlay while on, turns the equalizer on or off. */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final EqualizerActivity activity;

    public CheckedListener(EqualizerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        AppPreferences prefs = AppServices.preferences();
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.sharedPreferences.edit().putBoolean(prefs.equalizerKey, checked).apply();
        ((View) activity.binding.G).setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        Equalizer equalizer = AppConstants.equalizer;
        // With no equalizer yet, only the saved state and the view change.
        if (equalizer != null) {
            equalizer.setEnabled(checked);
        }
    }
}
