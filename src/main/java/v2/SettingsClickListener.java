/*
 * One listener class serves four views, told apart by kind: 0 closes the screen, 1 opens a
 * single-choice language dialog, and 2 and 3 flip a check box. Flipping a box only changes the
 * box; nothing is stored until the save listener runs. The language dialog instead stores its
 * choice at once and recreates the screen.
 */
package v2;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.caltato.SettingsActivity;
import com.dorvino.exyuradio.R;
import java.util.Arrays;
import kotlin.jvm.internal.Ref;
import state.AppContainer;
import z2.AppConstants;
import z2.AppPreferences;
import z2.AppServices;

/** The settings screen's clicks: 0 back, 1 language row, 2 news row, 3 logo row. */
public final class SettingsClickListener implements View.OnClickListener {
    private final SettingsActivity activity;
    private final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                chooseLanguage();
                break;
            case 2:
                activity.binding.vestiCheckBox.toggle();
                break;
            // Any kind other than 0 to 2 acts as the logo row.
            default:
                activity.binding.logoCheckBox.toggle();
                break;
        }
    }

    /** The language dialog: the ticked language is stored, and the screens show it. */
    private void chooseLanguage() {
        AppPreferences prefs = AppServices.getPreferences();
        Ref.IntRef selected = new Ref.IntRef();
        // indexOf gives -1 when the stored code is empty or not listed, and -1 preselects no item.
        selected.element = Arrays.asList(AppConstants.LANGUAGE_CODES).indexOf(prefs.sharedPreferences.getString(prefs.languageKey, ""));
        new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle(AppServices.getInstance().getString("izaberi_jezik"))
                .setSingleChoiceItems(AppConstants.LANGUAGE_NAMES, selected.element, new LanguageAdapter(AppConstants.LANGUAGE_NAMES, selected, 1))
                .setPositiveButton("Ok", (dialog, which) -> {
                    // OK with nothing ticked stores nothing.
                    if (selected.element < 0) return;
                    String code = AppConstants.LANGUAGE_CODES[selected.element];
                    prefs.setLanguage(code);
                    // The code is stored first, then announced through languageState, and then
                    // recreate rebuilds this screen's texts.
                    AppContainer.getInstance().languageState.setValue(code);
                    activity.recreate();
                })
                .show();
    }
}
