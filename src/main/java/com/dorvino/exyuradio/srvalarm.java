package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The srvalarm service module; for now only the name others start (see issue 12). */
public class srvalarm extends Service {
	public static Class<?> getObject() {
		return srvalarm.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
