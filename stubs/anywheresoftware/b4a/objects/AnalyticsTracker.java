// Stand-in for the Google Analytics tracker wrapper: screen views and events are logged, nothing is sent.
package anywheresoftware.b4a.objects;

import android.util.Log;
import anywheresoftware.b4a.BA;

public class AnalyticsTracker {
    private boolean initialized;

    public void Initialize(BA ba) {
        initialized = true;
    }

    public boolean IsInitialized() {
        return initialized;
    }

    public void SendScreenView(String screen) {
        Log.i("Analytics", "screen " + screen);
    }

    public void TrackEvent(BA ba, String category, String action, String label, long value) {
        Log.i("Analytics", "event " + category + "/" + action + "/" + label + "/" + value);
    }
}
