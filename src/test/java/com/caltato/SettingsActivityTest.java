/*
 * Exercises SettingsActivity: its labels in the stored language, the language dialog, the two
 * check-box rows and the save and back buttons. open() writes the language before building the
 * activity, since the labels depend on it at set-up, and returns the controller so a test can keep
 * using the same activity after a dialog changes things. Results are checked both in the shared
 * preferences and in the live values AppContainer exposes.
 */
package com.caltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import state.AppContainer;
import z2.AppPreferences;
import z2.AppServices;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final AppPreferences prefs = AppServices.getPreferences();

    private ActivityController<SettingsActivity> open(String language) {
        prefs.preferences.edit().putString(prefs.languageKey, language).apply();
        return Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    @Test
    public void showsTranslatedLabelsAndTheStoredChoicesAndBackCloses() {
        SettingsActivity activity = open("en").get();
        assertEquals("Settings", activity.binding.title.getText().toString());
        assertEquals("Show the radio stations' logos", activity.binding.logoText.getText().toString());
        assertEquals("Save", activity.binding.save.getText().toString());
        // Both boxes show the stored choices, which are on here.
        assertTrue(activity.binding.vestiCheckBox.isChecked());
        assertTrue(activity.binding.logoCheckBox.isChecked());
        activity.binding.backButton.performClick();
        // Back only finishes the activity; nothing is saved.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLanguageRowStoresAnotherLanguageAndTheScreenShowsIt() {
        ActivityController<SettingsActivity> controller = open("sr");
        assertEquals("Podešavanja", controller.get().binding.title.getText().toString());
        // Tapping the whole row opens the language dialog.
        controller.get().binding.languageLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, dialog.getListView().getAdapter().getCount());
        // Index 5 of the ten entries is English, and the positive button applies it.
        shadowOf(dialog.getListView()).performItemClick(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", prefs.preferences.getString(prefs.languageKey, ""));
        // The choice reaches the app-wide language value too, and the open screen redraws its
        // title in English.
        assertEquals("en", AppContainer.getInstance().languageState.getValue());
        assertEquals("Settings", controller.get().binding.title.getText().toString());
    }

    @Test
    public void rowsToggleTheBoxesAndSaveStoresThemAndClosesTheScreen() {
        SettingsActivity activity = open("en").get();
        // A tap on each row toggles its box.
        activity.binding.vestiLayout.performClick();
        activity.binding.logoLayout.performClick();
        assertFalse(activity.binding.vestiCheckBox.isChecked());
        assertFalse(activity.binding.logoCheckBox.isChecked());
        activity.binding.save.performClick();
        // The default true means only a stored false passes.
        assertFalse(prefs.preferences.getBoolean(prefs.vestiKey, true));
        assertFalse(prefs.preferences.getBoolean(prefs.logoKey, true));
        // Saving also posts FALSE on the stations state before the screen closes.
        assertEquals(Boolean.FALSE, AppContainer.getInstance().stationsState.getValue());
        assertTrue(activity.isFinishing());
    }
}
