package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * The srvremindstart service module, started by srvreminder: schedules the next reminder
 * (srvreminder) a week after the last listening (PoslednjeSlusanje).
 */
public class srvremindstart extends Service {
	/** How long after the last listening the reminder comes. */
	public static final long REMIND_AFTER = 7 * DateTime.TicksPerDay;

	public static Class<?> getObject() {
		return srvremindstart.class;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			long last = (long) Double.parseDouble(modglobal._settings._getsimple("PoslednjeSlusanje"));
			Common.StartServiceAt(null, srvreminder.getObject(), last + REMIND_AFTER, true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
