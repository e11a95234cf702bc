// Stand-in for appcompat's AppCompatDelegate statics under its minified name; hands on to AppCompatDelegate.
package g;

import androidx.appcompat.app.AppCompatDelegate;

public final class q_2 {
    private q_2() {
    }

    /** setDefaultNightMode(mode) */
    public static void k(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
