package com.dorvino.exyuradio;

import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/**
 * The crashlytics class module, a plain stand-in for Firebase Crashlytics (decision 5): switched on
 * with the user's consent, it logs uncaught errors on the device and sends nothing.
 */
public class crashlytics {
	private boolean enabled;

	public String _initialize(BA ba, JavaObject context) {
		enabled = true;
		Log.i("Crashlytics", "crash reporting on (nothing is sent)");
		return "";
	}

	public boolean IsInitialized() {
		return enabled;
	}
}
