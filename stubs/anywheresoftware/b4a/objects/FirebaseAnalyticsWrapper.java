// Stand-in for the Firebase Analytics wrapper: it only records that it was switched on; nothing is sent.
package anywheresoftware.b4a.objects;

import android.util.Log;

public class FirebaseAnalyticsWrapper {
    private boolean initialized;

    public void Initialize() {
        initialized = true;
        Log.i("Analytics", "Firebase Analytics on");
    }

    public boolean IsInitialized() {
        return initialized;
    }
}
