// Stand-in for FirebaseCrashlytics under its minified name: keeps the collection switch, sends nothing.
package j9;

import android.util.Log;

public final class d_2 {
    public static final d_2 INSTANCE = new d_2();
    private boolean collectionEnabled;

    /** setCrashlyticsCollectionEnabled(enabled) */
    public void a(boolean enabled) {
        collectionEnabled = enabled;
        Log.i("Crashlytics", "collection enabled: " + enabled);
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
