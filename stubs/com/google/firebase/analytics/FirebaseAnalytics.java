// Stand-in for Firebase Analytics: events are written to the log while collection is on, nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    /** the measurement client */
    public final MeasurementClient a = new MeasurementClient();

    public static FirebaseAnalytics getInstance(android.content.Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        a.collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (a.collectionEnabled) Log.i("Analytics", name + " " + params);
    }

    /** logEvent with the arguments the other way round, as the app calls it */
    public void logEvent(Bundle params, String name) {
        logEvent(name, params);
    }

    /** logEvent under its minified name */
    public void a(Bundle params, String name) {
        logEvent(name, params);
    }
}
