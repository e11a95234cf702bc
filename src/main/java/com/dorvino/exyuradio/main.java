package com.dorvino.exyuradio;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.Serializable;

/**
 * The main module: the start of this part. It makes the process globals, lets the starter service
 * run first, then opens the download screen (actdownload, started by its class name).
 */
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	private static final String[] modules = {"modglobal", "modteme", "starter", "actdownload", "actglavna",
			"actpodesavanje", "actalarm", "srvplayer", "srvtajmer", "srvzvonialarm", "srvreminder", "srvalarm",
			"srvremindstart", "srvrestar", "httputils2service"};

	public static Class<?> getObject() {
		return main.class;
	}

	/** Runs every module's _process_globals once per process, by name (a module that isn't built is skipped). */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		for (String module : modules) {
			try {
				Class.forName("com.dorvino.exyuradio." + module).getMethod("_process_globals").invoke(null);
			} catch (ClassNotFoundException | NoSuchMethodException e) {
				BA.LogInfo("no process globals: " + module);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.main");
			processBA.loadHtSubs(getClass());
		}
		ServiceHelper.StarterHelper.runAfterStarter(this, processBA, this::afterStarter);
	}

	private void afterStarter() {
		if (this != mostCurrent)
			return;
		initializeProcessGlobals();
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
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
		Common.StartActivity(processBA, "actdownload");
		mostCurrent.finish();
		return "";
	}

	/** A signed-in user, as the settings keep it (KorisnikUserName, KorisnikID, ...). */
	public static class _typkorisnik implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean IsInitialized;
		public String UserName;
		public String Password;
		public int ID;
		public String SessionID;
		public String Email;

		public void Initialize() {
			IsInitialized = true;
			UserName = "";
			Password = "";
			ID = 0;
			SessionID = "";
			Email = "";
		}
	}

	/** One radio station: its stream address and whether it plays as AAC (stored as StanicaAlarma). */
	public static class _typjednaradiostanica implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean IsInitialized;
		public String Stream;
		public boolean AacPlay;

		public void Initialize() {
			IsInitialized = true;
			Stream = "";
			AacPlay = false;
		}
	}
}
