package z2;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's services: settings, translations and analytics, for the whole process. */
public final class AppServices {
    private static final AppServices INSTANCE = new AppServices();
    private static Context context;
    private static AppPreferences preferences;
    private static Translations translations;

    private AppServices() {
    }

    /** Called once when the process starts (App.onCreate). */
    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
        preferences = new AppPreferences(context);
        translations = new Translations(context);
    }

    public static AppPreferences preferences() {
        return preferences;
    }

    public static AppPreferences getPreferences() {
        return preferences;
    }

    public static Translations translations() {
        return translations;
    }

    /** translations(), under the name ServisPlayer uses */
    public static Translations strings() {
        return translations;
    }

    /** the equalizer settings, kept with the other preferences */
    public static AppPreferences equalizerSettings() {
        return preferences;
    }

    public static Translations getStorage() {
        return translations;
    }

    public static FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(context);
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    /** translations().translate(key) */
    public String getString(String key) {
        return translations.translate(key);
    }
}
