package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * The srvalarm service module: sets the alarm. srvzvonialarm is started at the time stored as
 * VremeAlarma (ticks); 0 or a time already past cancels the alarm.
 */
public class srvalarm extends Service {
	public static Class<?> getObject() {
		return srvalarm.class;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			long at = (long) Double.parseDouble(modglobal._settings._getsimple("VremeAlarma"));
			if (at > DateTime.getNow())
				Common.StartServiceAt(null, srvzvonialarm.getObject(), at, true);
			else
				Common.CancelScheduledService(null, srvzvonialarm.getObject());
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
