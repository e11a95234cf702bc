package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The srvremindstart service module; for now only the name others start (see issue 12). */
public class srvremindstart extends Service {
	public static Class<?> getObject() {
		return srvremindstart.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
