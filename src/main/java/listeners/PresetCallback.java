package listeners;

import com.caltato.EqualizerActivity;
import z2.UserEntry;

/** A tap on a row of the equalizer's preset list: the screen selects that preset. */
public final class PresetCallback {
    private final EqualizerActivity activity;

    public PresetCallback(int kind, EqualizerActivity activity) {
        this.activity = activity;
    }

    public void onSelected(int position, UserEntry entry) {
        activity.onPresetSelected(position, entry);
    }
}
