package z2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.audiofx.Equalizer;
import state.AppContainer;

/** Process-wide state of part K. */
public final class AppConstants {
    /** the app's files folder (set by MainActivity) */
    public static String filesPath = "";
    /** the splash screen's status text, kept across a recreated MainActivity */
    public static String statusText = "";
    /** false while MainActivity's start is under way (a recreated activity then skips it) */
    public static boolean initAllowed = true;
    /** the ten languages: codes, and names as the language dialogs list them */
    public static final String[] LANGUAGE_CODES = {"sr", "hr", "bs", "mk", "sl", "en", "no", "fr", "tr", "de"};
    public static final String[] LANGUAGE_NAMES = {"Srpski", "Hrvatski", "Bosanski", "Македонски", "Slovenački", "English", "Norsk", "French", "Türkçe", "Deutsch"};

    /** the main screen's size in pixels, and when it started */
    public static int screenWidth;
    public static int screenHeight;
    public static long startTime;
    /** the update prompt was shown in this process */
    public static boolean updateDialogShown;
    /** the main screen is paused */
    public static boolean paused;
    /** the equalizer on the player's audio session; ServisPlayer makes and releases it */
    public static Equalizer equalizer;

    private AppConstants() {
    }

    /** Resets the state of a start. */
    public static void initialize() {
        statusText = "";
    }

    public static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "0";
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** the app's name as the launcher shows it */
    public static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Premium only while the billing client reports a held subscription. */
    public static boolean isPremium() {
        return AppContainer.getBillingHolder().isPremium();
    }
}
