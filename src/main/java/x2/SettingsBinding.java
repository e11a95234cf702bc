/*
 * Holds the views of activity_settings in final fields, each set once by the constructor.
 * SettingsClickListener toggles the two check boxes, and SettingsSwitchListener reads them when
 * saving.
 */
package x2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The view binding of activity_settings. */
public final class SettingsBinding {
    public final ConstraintLayout root;
    public final Button save;
    /**
     * Its checked state at Save becomes prefs.logoKey and, when it differs from the value at
     * opening, is posted to stationsState.
     */
    public final CheckBox logoCheckBox;
    /**
     * Its checked state at Save becomes prefs.vestiKey; the news row's click toggles it.
     */
    public final CheckBox vestiCheckBox;
    public final ImageView backButton;
    public final LinearLayout languageLayout;
    public final LinearLayout logoLayout;
    public final LinearLayout vestiLayout;
    public final TextView languageText;
    public final TextView logoText;
    public final TextView logoDescription;
    public final TextView title;
    public final TextView vestiText;
    public final TextView vestiDescription;
    public final View separator3;
    public final View separator4;
    public final View separator5;
    public final View topView;

    /**
     * Takes the views in the same order as the fields and stores each one unchanged; no view is
     * looked up or checked here.
     */
    public SettingsBinding(ConstraintLayout root, Button save, CheckBox logoCheckBox, CheckBox vestiCheckBox,
                           ImageView backButton, LinearLayout languageLayout, LinearLayout logoLayout,
                           LinearLayout vestiLayout, TextView languageText, TextView logoText,
                           TextView logoDescription, TextView title, TextView vestiText, TextView vestiDescription,
                           View separator3, View separator4, View separator5, View topView) {
        this.root = root;
        this.save = save;
        this.logoCheckBox = logoCheckBox;
        this.vestiCheckBox = vestiCheckBox;
        this.backButton = backButton;
        this.languageLayout = languageLayout;
        this.logoLayout = logoLayout;
        this.vestiLayout = vestiLayout;
        this.languageText = languageText;
        this.logoText = logoText;
        this.logoDescription = logoDescription;
        this.title = title;
        this.vestiText = vestiText;
        this.vestiDescription = vestiDescription;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.topView = topView;
    }
}
