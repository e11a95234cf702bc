package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The srvrestar service module: declared by every module, called by none, so it has no job here. */
public class srvrestar extends Service {
	public static Class<?> getObject() {
		return srvrestar.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
