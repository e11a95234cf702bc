/*
 * Runs a B4A activity module for the alarm screen. onCreate makes the process-wide BA once and an
 * empty BALayout, then defers to afterStarter until the starter service has run. afterStarter
 * builds this screen's BA and raises activity_create, whose static handler loads the layout chosen
 * by modteme. The static click handlers reach the live screen through mostCurrent, and both stop
 * the player before finishing it.
 */
package com.dorvino.exyuradio;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * The alarm screen, opened by srvzvonialarm while the alarm station plays (layout layAlarm or
 * layAlarmLight): "I'm up" (imgUstaoSam) stops it, "five more minutes" (imgDajMiJosPetMinuta)
 * stops it and rings again in five minutes.
 */
public class actalarm extends Activity {
	public static actalarm mostCurrent;
	/**
	 * Created only when null, so it outlives this activity instance and is reused when the screen
	 * opens again.
	 */
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

	public static Class<?> getObject() {
		return actalarm.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.actalarm");
			processBA.loadHtSubs(getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, this::afterStarter, false))
			BA.handler.post(this::afterStarter);
	}

	private void afterStarter() {
		// A newer instance may have taken mostCurrent before this deferred call runs; the stale
		// instance then sets nothing up.
		if (this != mostCurrent)
			return;
		main.initializeProcessGlobals();
		activityBA = new BA(this, layout, processBA, "com.dorvino.exyuradio", "com.dorvino.exyuradio.actalarm");
		processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// _firsttime is passed as true on every creation; unlike actglavna, this screen keeps no
		// isFirst flag.
		processBA.raiseEvent2(null, true, "activity_create", false, true);
		processBA.setActivityPaused(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		mostCurrent._activity.LoadLayout(modteme._getalarmlayout(mostCurrent.activityBA), mostCurrent.activityBA);
		return "";
	}

	public static String _imgustaosam_click() throws Exception {
		modglobal._stopmpegplayer(processBA);
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _imgdajmijospetminuta_click() throws Exception {
		modglobal._stopmpegplayer(processBA);
		// 5 × TicksPerMinute is 300,000 ticks (milliseconds), so the alarm service starts again
		// five minutes from now; true lets it run while the device sleeps.
		Common.StartServiceAt(processBA, srvzvonialarm.getObject(), DateTime.getNow() + 5 * DateTime.TicksPerMinute, true);
		mostCurrent._activity.Finish();
		return "";
	}
}
