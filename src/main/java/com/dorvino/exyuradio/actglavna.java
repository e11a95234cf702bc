package com.dorvino.exyuradio;

import android.app.Activity;

/** The actglavna activity module; for now only the name others start and call (see issues 9 and 12). */
public class actglavna extends Activity {
	public static Class<?> getObject() {
		return actglavna.class;
	}
}
