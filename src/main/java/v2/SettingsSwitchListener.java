package v2;

import android.view.View;
import com.caltato.SettingsActivity;
import state.AppContainer;
import z2.AppPreferences;
import z2.AppServices;

/**
 * Save on the settings screen: stores both choices and closes. When the logo choice differs from
 * the one the screen opened with, the station lists are shown again.
 */
public final class SettingsSwitchListener implements View.OnClickListener {
    private final SettingsActivity activity;
    private final boolean logosAtOpen;

    public SettingsSwitchListener(SettingsActivity activity, boolean logosAtOpen) {
        this.activity = activity;
        this.logosAtOpen = logosAtOpen;
    }

    @Override
    public void onClick(View view) {
        AppPreferences prefs = AppServices.getPreferences();
        boolean logos = activity.binding.logoCheckBox.isChecked();
        prefs.preferences.edit()
                .putBoolean(prefs.vestiKey, activity.binding.vestiCheckBox.isChecked())
                .putBoolean(prefs.logoKey, logos)
                .apply();
        if (logos != logosAtOpen) AppContainer.getInstance().stationsState.setValue(logos);
        activity.finish();
    }
}
