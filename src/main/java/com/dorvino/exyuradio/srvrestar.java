package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The srvrestar service module; for now only the name others start (see issue 12). */
public class srvrestar extends Service {
	public static Class<?> getObject() {
		return srvrestar.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
