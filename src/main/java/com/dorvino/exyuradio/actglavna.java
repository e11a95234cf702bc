/*
 * Runs the main player screen as a B4A activity module, with much the same start-up as actalarm: a
 * process-wide BA made once, afterStarter deferred until the starter service has run, then
 * activity_create raised. Other modules call its static handlers, which write to the button and
 * title label of whichever instance mostCurrent holds. Those two views start null and are used
 * only after _activity_create has loaded the layout.
 */
package com.dorvino.exyuradio;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * The actglavna activity module (the main player screen) with only what other modules call: it opens
 * with its layout (modteme._getmainlayout), cmdPause_Click stops the player and shows the play state,
 * PesmaUpdate shows the song title it is given.
 */
public class actglavna extends Activity {
	public static actglavna mostCurrent;
	public static BA processBA;
	/**
	 * Static, so it survives screen recreation: it is true only for the first afterStarter in this
	 * process, is then passed as _firsttime, and is cleared.
	 */
	static boolean isFirst = true;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public ButtonWrapper _cmdpause = null;
	public LabelWrapper _lblnaslovpesme = null;

	public static Class<?> getObject() {
		return actglavna.class;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.actglavna");
			processBA.loadHtSubs(getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		ServiceHelper.StarterHelper.runAfterStarter(this, processBA, this::afterStarter);
	}

	private void afterStarter() {
		if (this != mostCurrent)
			return;
		// Runs before activity_create so that the modglobal state it reads, such as _translations
		// and _isdownloading, is set up; main makes this a no-op after the first call.
		main.initializeProcessGlobals();
		activityBA = new BA(this, layout, processBA, "com.dorvino.exyuradio", "com.dorvino.exyuradio.actglavna");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		BA.LogInfo("** Activity (actglavna) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA stays null until afterStarter has run, so the paused flag is not cleared
		// before the screen exists.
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
		mostCurrent._activity.LoadLayout(modteme._getmainlayout(mostCurrent.activityBA), mostCurrent.activityBA);
		// The caption is the translation of zaustavi while modglobal._isdownloading is true,
		// otherwise the translation of pusti.
		mostCurrent._cmdpause.setText(BA.ObjectToCharSequence(modglobal._translations.Get(modglobal._isdownloading ? "zaustavi" : "pusti")));
		return "";
	}

	/** Stops the player; the button then offers to play. */
	public static String _cmdpause_click() throws Exception {
		modglobal._stopmpegplayer(processBA);
		mostCurrent._cmdpause.setText(BA.ObjectToCharSequence(modglobal._translations.Get("pusti")));
		return "";
	}

	public static String _pesmaupdate(String _naslov) throws Exception {
		mostCurrent._lblnaslovpesme.setText(BA.ObjectToCharSequence(_naslov));
		return "";
	}
}
