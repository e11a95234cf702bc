package com.dorvino.exyuradio;

import android.app.Activity;

/** The actalarm activity module; for now only the name others start and call (see issues 9 and 12). */
public class actalarm extends Activity {
	public static Class<?> getObject() {
		return actalarm.class;
	}
}
