/*
 * Shows a loading screen while the station database and, when enabled, the station logos are
 * fetched, unpacked and applied, then opens the actglavna screen. activity_create loads the
 * layout, resets the two ready flags and queues AjSkidajBazu, which starts the database download
 * and either starts the logo download or marks the logos ready at once. Each download runs as a
 * resumable state machine: it writes the zip into the tempdown folder and queues an unzip, and
 * that unzip's completion callback (after syncdatabase, for the database) sets its flag.
 * _checkdownloadsdone runs at the end of each branch and moves on only once both static flags are
 * true. The remaining members pass Android lifecycle, key, menu and permission callbacks on as B4A
 * events through processBA and activityBA.
 */
package com.dorvino.exyuradio;

import android.app.Activity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import de.donmanfred.AVLoadingIndicatorViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Only one instance counts as live, the one in mostCurrent. Lifecycle callbacks from any other
 * instance return early, and onCreate finishes a leftover instance.
 */
public class actdownload extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause. The static event subs and the resumable
	 * subs reach views through it without a null check.
	 */
	public static actdownload mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero width, so afterFirstLayout runs once per
	 * create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create, then cleared after the first create in this process, so later
	 * creates report false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide: the first onCreate builds it and later instances reuse it, while activityBA is
	 * rebuilt for each instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Means the database branch has ended, not that it succeeded. It is set after a failed
     * download, a failed unzip, or a syncdatabase that either worked or failed.
     */
    public static boolean _bazaready = false;
    /**
     * Same meaning for the logo branch. It is also set at once when logos are turned off or were
     * fetched within the last 15 days.
     */
    public static boolean _imagesready = false;
    

	public static Class<?> getObject() {
		return actdownload.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any B4A sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance and cached in the Boolean field.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // With a keypress sub present, back is answered true at once and the sub runs later
            // from the handler. If that sub then returns false, runDirectly finishes the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
		android.os.Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.keyCode = keyCode;
            	BA.handler.post(hk);
            	return true;
            }
            else {
				// Other keys raise the sub synchronously. The key is consumed when the sub returns
				// null or true.
				if (new HandleKeyDelayed().runDirectly(keyCode))
			    	return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Only an explicit false falls through to the default key-up handling.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent for code that reads it later.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        // A stale instance that pauses after a newer one became current raises no pause event.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actdownload) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // Only a pause that does not finish is remembered, so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is raised later from the handler, after this callback has returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    private static class ResumeMessage implements Runnable {
        /**
         * Weak, so a queued message does not keep a destroyed activity alive.
         */
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            actdownload mc = mostCurrent;
            // Skips the event when another instance became current, or this one paused, before the
            // message ran.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actdownload) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// One event is raised per permission. A grant code of 0,
			// PackageManager.PERMISSION_GRANTED, becomes true.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}
	public static void initializeProcessGlobals() {
		try {
			// Finds the main class by reflection from the package name and runs its
			// initializeProcessGlobals. Any failure, including a missing class, is rethrown as a
			// RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first create in the process builds processBA and sets the device scale. A later
        // create instead finishes the instance held in previousOne, if it is a different one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.actdownload");
            
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actdownload).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature has to come before setContentView, which follows.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Clears the shared link to the old activity BA until afterFirstLayout sets the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper. Only when that call returns true is it posted
        // here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
        
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured size. For example, a width of 0 on the first pass reposts the check, while 1080
	 * on a later pass proceeds.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, runs the globals, then raises
	 * activity_create followed by activity_resume. onResume could not raise resume earlier because
	 * activityBA was still null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dorvino.exyuradio", "com.dorvino.exyuradio.actdownload");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity, and the wrapper is rebuilt for
        // it before the globals run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvino.exyuradio.actdownload", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both run before activity_create, so the
        // wrappers made in _globals exist when the layout loads.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actdownload) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can leave another instance current; resume is then skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actdownload) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so that menu items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily. onCreateOptionsMenu returns false while the list is still null, so no
		// menu shows.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a sub handles its click. Reflection failures
            // are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over building the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick; any other item goes to the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Always returns true, so the menu shows whatever the hook did.
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a sub exists for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each item keeps its own lower-cased event name and raises name_click with the item title as
	 * the argument, consuming the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappseinizijalizuje = null;
public AVLoadingIndicatorViewWrapper _loin = null;
public b4a.example.dateutils _dateutils = null;
public com.dorvino.exyuradio.main _main = null;
public com.dorvino.exyuradio.actalarm _actalarm = null;
public com.dorvino.exyuradio.actglavna _mainscreenactivity = null;
public com.dorvino.exyuradio.actpodesavanje _actpodesavanje = null;
public com.dorvino.exyuradio.httputils2service _httputils2service = null;
public com.dorvino.exyuradio.modglobal _modglobal = null;
public com.dorvino.exyuradio.modteme _modteme = null;
public com.dorvino.exyuradio.srvalarm _srvalarm = null;
public com.dorvino.exyuradio.srvplayer _srvplayer = null;
public com.dorvino.exyuradio.srvreminder _srvreminder = null;
public com.dorvino.exyuradio.srvremindstart _srvremindstart = null;
public com.dorvino.exyuradio.srvrestar _srvrestar = null;
public com.dorvino.exyuradio.srvtajmer _timerservice = null;
public com.dorvino.exyuradio.srvzvonialarm _ringalarmservice = null;
public com.dorvino.exyuradio.starter _starter = null;
/**
 * Loads the layout that modteme picks, clears the status text, styles the loading indicator and
 * resets both ready flags. When analytics is on, it initializes the tracker if needed and sends a
 * screen view.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The next lines use _lblappseinizijalizuje and _loin, so the loaded layout must provide those
// views.
mostCurrent._activity.LoadLayout(mostCurrent._modteme._getdownloadlayout(mostCurrent.activityBA),mostCurrent.activityBA);
mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(""));
mostCurrent._loin.setIndicatorId((int) (5));
mostCurrent._loin.setIndicatorColor(mostCurrent._modteme._getinversetextcolor(mostCurrent.activityBA));
_bazaready = Common.False;
_imagesready = Common.False;
if (mostCurrent._starter._analyticsenabled) { 
if (mostCurrent._modglobal._analyticstracker.IsInitialized()==Common.False) { 
mostCurrent._modglobal._analyticstracker.Initialize(processBA);};
mostCurrent._modglobal._analyticstracker.SendScreenView(Common.Application.getPackageName()+".actdownload");
 };
// Queued rather than called, so the downloads start only after activity_create has returned and
// the layout is in place.
Common.CallSubDelayed(processBA,actdownload.getObject(),"AjSkidajBazu");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The database download always starts. The logo download starts only when PrikazivanjeLogotipi is
 * the string 1 and the stored logo time is old enough.
 */
public static String  _ajskidajbazu() throws Exception{
long _zadnjidownloadlogotipa = 0L;
long _nekolikodanapre = 0L;
// _startbazadownload returns at its first WaitFor, so the logo check below runs while the database
// request is still in flight.
_startbazadownload();
if ((mostCurrent._modglobal._settings._getsimple("PrikazivanjeLogotipi")).equals(BA.NumberToString(1))) { 
// The stored time is read as text, parsed as a double and truncated to long milliseconds.
_zadnjidownloadlogotipa = (long) (Double.parseDouble(mostCurrent._modglobal._settings._getsimple("ZadnjiDownloadLogotipa")));
// logos are downloaded again when the last download is older than 15 days
_nekolikodanapre = (long) (DateTime.getNow()-(15*86400000L));
// One day is 86400000 ms, so the cutoff is now minus 1,296,000,000 ms. A stored time of 0, or any
// time earlier than the cutoff, starts the logo download.
if (_zadnjidownloadlogotipa<_nekolikodanapre) { 
_startslicicedownload();
 }else {
_imagesready = Common.True;
 };
 }else {
_imagesready = Common.True;
 };
// Set after both branches have started. Each resumable sub replaces the text when its download
// succeeds.
mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(mostCurrent._modglobal._translations.Get((Object)("preuzimambazu"))));
return "";
}
/**
 * A failed unzip skips the merge but still ends the database branch. On success, syncdatabase sets
 * the flag itself.
 */
public static String  _avbaza_unzipdone(boolean _success,int _count) throws Exception{
if (_success==Common.True) { 
_syncdatabase();}
else {
_bazaready = Common.True;
_checkdownloadsdone();};
return "";
}
public static String  _avslicice_unzipdone(boolean _success,int _count) throws Exception{
// Only logos that were downloaded and unpacked count as a download: skipped or failed ones are tried again.
if (_success==Common.True) { 
// This stored time is what _ajskidajbazu compares with the 15-day cutoff on later runs.
mostCurrent._modglobal._settings._putsimple("ZadnjiDownloadLogotipa",DateTime.getNow());};
// The logo branch ends here whether or not the unzip worked.
_imagesready = Common.True;
_checkdownloadsdone();
return "";
}
public static String  _dekompresujbazu() throws Exception{
flm.b4a.archiver.ArchiverForB4A _arhiver = null;
_arhiver = new flm.b4a.archiver.ArchiverForB4A();
// Unzips into the same tempdown folder, where syncdatabase then reads ExYuRadio.db. Completion
// goes to _avbaza_unzipdone through the avBaza event prefix.
_arhiver.AsyncUnZip(processBA,File.getDirInternal()+"/tempdown","ExYuR4di0_d8_4ndr01d_m3u8.zip",File.getDirInternal()+"/tempdown","avBaza");
return "";
}
public static String  _dekompresujslicice() throws Exception{
flm.b4a.archiver.ArchiverForB4A _arhiver = null;
_arhiver = new flm.b4a.archiver.ArchiverForB4A();
// Logos unzip straight into the folder from modglobal._getlogodir. Completion goes to
// _avslicice_unzipdone through the avSlicice prefix.
_arhiver.AsyncUnZip(processBA,File.getDirInternal()+"/tempdown","ExYuR4di0_im4ges.zip",modglobal._getlogodir(mostCurrent.activityBA),"avSlicice");
return "";
}
/**
 * Runs before activity_create on every create. It resets the flags and makes fresh view wrappers
 * that are not yet bound to views.
 */
public static String  _globals() throws Exception{
_bazaready = false;
_imagesready = false;
mostCurrent._lblappseinizijalizuje = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loin = new de.donmanfred.AVLoadingIndicatorViewWrapper();
return "";
}
/**
 * Called at the end of every branch. The first caller only updates the status label; once both
 * flags are true, the call stores the time, deletes the three temp files, finishes this screen and
 * starts actglavna. When both flags are false, nothing changes.
 */
public static String  _checkdownloadsdone() throws Exception{
if (_bazaready==Common.True && _imagesready==Common.True) { 
// Stored once both branches have ended, whatever their outcome.
mostCurrent._modglobal._settings._putsimple("ZadnjiDownloadBaze",DateTime.getNow());
// Each delete is guarded by Exists, so a file that was never downloaded or is already gone is
// skipped.
if (File.Exists(File.getDirInternal()+"/tempdown","ExYuRadio.db")) { 
File.Delete(File.getDirInternal()+"/tempdown","ExYuRadio.db");};
if (File.Exists(File.getDirInternal()+"/tempdown","ExYuR4di0_im4ges.zip")) { 
File.Delete(File.getDirInternal()+"/tempdown","ExYuR4di0_im4ges.zip");};
if (File.Exists(File.getDirInternal()+"/tempdown","ExYuR4di0_d8_4ndr01d_m3u8.zip")) { 
File.Delete(File.getDirInternal()+"/tempdown","ExYuR4di0_d8_4ndr01d_m3u8.zip");};
// This screen is finished, so pressing back in actglavna does not return here.
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(actglavna.getObject()));
 }else if(_bazaready==Common.True && _imagesready==Common.False) { 
mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(mostCurrent._modglobal._translations.Get((Object)("preuzimamlogotipe"))));
 }else if(_bazaready==Common.False && _imagesready==Common.True) { 
mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(mostCurrent._modglobal._translations.Get((Object)("preuzimambazu"))));
 };
return "";
}
/**
 * The sub runs synchronously up to its first WaitFor and continues when the job completes.
 */
public static void  _startbazadownload() throws Exception{
ResumableSub_PreuzmiBazu rsub = new ResumableSub_PreuzmiBazu(null);
rsub.resume(processBA, null);
}
// Downloads the station database; the second host is only tried when the first download fails.
public static class ResumableSub_PreuzmiBazu extends BA.ResumableSub {
public ResumableSub_PreuzmiBazu(com.dorvino.exyuradio.actdownload parent) {
this.parent = parent;
}
/**
 * Started with a null parent; the sub reaches the activity only through actdownload.mostCurrent.
 */
com.dorvino.exyuradio.actdownload parent;
httpjob _j = null;
File.OutputStreamWrapper _zipfajlbaza = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
// WaitFor registers this sub to be resumed with the job when jobdone fires. State 37 is set after
// it and moves to 1 on resume.
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",actdownload.getObject());
_j._download("https://www.station-data.example/ExYuR4di0_d8_4ndr01d_m3u8.zip");
_j._getrequest().SetHeader("User-Agent",actdownload.mostCurrent._modglobal._getuseragent(actdownload.mostCurrent.activityBA));
// The timeout is 10000 ms, that is 10 seconds per request.
_j._getrequest().setTimeout(10000);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 37;
return;

case 1:
// Both outcomes pass through state 4, so the job is released whether or not its body was saved.
this.state = 4;
if (_j._success) { 
this.state = 3;
}break;

case 3:
this.state = 4;
_zipfajlbaza = new File.OutputStreamWrapper();
// false opens the file for overwrite, so a zip left from an earlier run is replaced.
_zipfajlbaza = File.OpenOutput(File.getDirInternal()+"/tempdown","ExYuR4di0_d8_4ndr01d_m3u8.zip",false);
File.Copy2(_j._getinputstream().getObject(),_zipfajlbaza.getObject());
_zipfajlbaza.Close();
break;

case 4:
this.state = 5;
_j._release();
break;

case 5:
// Success goes through the label and analytics to the unzip. Failure goes through 17 to the second
// request in 18.
this.state = 18;
if (_j._success) { 
this.state = 7;
}else {
this.state = 17;
}break;

case 7:
this.state = 8;
actdownload.mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(actdownload.mostCurrent._modglobal._translations.Get((Object)("sinhronizujembazu"))));
break;

case 8:
this.state = 15;
if (actdownload.mostCurrent._starter._analyticsenabled) { 
this.state = 10;
}break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
if (actdownload.mostCurrent._modglobal._analyticstracker.IsInitialized()==Common.False) { 
this.state = 13;
}break;

case 13:
this.state = 14;
actdownload.mostCurrent._modglobal._analyticstracker.Initialize(processBA);
break;

case 14:
this.state = 15;
actdownload.mostCurrent._modglobal._analyticstracker.TrackEvent(processBA,"Baza","Download","Baza stanica",(long) (1));
break;

case 15:
// Returns with state 18 set but no WaitFor pending, so nothing resumes the sub and the second
// request is never sent. The flag is set later on the unzip path.
this.state = 18;
Common.CallSubDelayed(processBA,actdownload.getObject(),"DekompresujBazu");
return;

case 17:
this.state = 18;
break;

case 18:
// The retry mirrors states 0 to 15, using states 19 to 33 and 38.
this.state = 19;
_j = new httpjob();
_j._initialize(processBA,"",actdownload.getObject());
_j._download("https://backup.station-data.example/data/ExYuR4di0_d8_4ndr01d_m3u8.zip");
_j._getrequest().SetHeader("User-Agent",actdownload.mostCurrent._modglobal._getuseragent(actdownload.mostCurrent.activityBA));
_j._getrequest().setTimeout(10000);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 38;
return;

case 19:
this.state = 22;
if (_j._success) { 
this.state = 21;
}break;

case 21:
this.state = 22;
_zipfajlbaza = new File.OutputStreamWrapper();
_zipfajlbaza = File.OpenOutput(File.getDirInternal()+"/tempdown","ExYuR4di0_d8_4ndr01d_m3u8.zip",false);
File.Copy2(_j._getinputstream().getObject(),_zipfajlbaza.getObject());
_zipfajlbaza.Close();
break;

case 22:
this.state = 23;
_j._release();
break;

case 23:
this.state = 36;
if (_j._success) { 
this.state = 25;
}else {
this.state = 35;
}break;

case 25:
this.state = 26;
actdownload.mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(actdownload.mostCurrent._modglobal._translations.Get((Object)("sinhronizujembazu"))));
break;

case 26:
this.state = 33;
if (actdownload.mostCurrent._starter._analyticsenabled) { 
this.state = 28;
}break;

case 28:
this.state = 29;
break;

case 29:
this.state = 32;
if (actdownload.mostCurrent._modglobal._analyticstracker.IsInitialized()==Common.False) { 
this.state = 31;
}break;

case 31:
this.state = 32;
actdownload.mostCurrent._modglobal._analyticstracker.Initialize(processBA);
break;

case 32:
this.state = 33;
actdownload.mostCurrent._modglobal._analyticstracker.TrackEvent(processBA,"Baza","Download","Baza stanica",(long) (1));
break;

case 33:
this.state = 36;
Common.CallSubDelayed(processBA,actdownload.getObject(),"DekompresujBazu");
return;

case 35:
this.state = 36;
break;

case 36:
// Reached only when the second request also failed, so the unzip is skipped and the branch ends
// here.
this.state = -1;
actdownload._bazaready = Common.True;
_checkdownloadsdone();
break;

case 37:
// Resume target of the first WaitFor: stores the finished job, and state 1 then tests whether it
// succeeded.
this.state = 1;
_j = (httpjob) result[0];
break;

case 38:
this.state = 19;
_j = (httpjob) result[0];
break;
}
}
}
}
/**
 * Left empty: the download subs receive their finished jobs through WaitFor on jobdone.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _startslicicedownload() throws Exception{
ResumableSub_PreuzmiSlicice rsub = new ResumableSub_PreuzmiSlicice(null);
rsub.resume(processBA, null);
}
// Downloads the station logos; the second host is only tried when the first download fails.
public static class ResumableSub_PreuzmiSlicice extends BA.ResumableSub {
public ResumableSub_PreuzmiSlicice(com.dorvino.exyuradio.actdownload parent) {
this.parent = parent;
}
com.dorvino.exyuradio.actdownload parent;
httpjob _j = null;
File.OutputStreamWrapper _zipfajlslicice = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",actdownload.getObject());
_j._download("https://www.station-data.example/ExYuR4di0_im4ges.zip");
_j._getrequest().SetHeader("User-Agent",actdownload.mostCurrent._modglobal._getuseragent(actdownload.mostCurrent.activityBA));
_j._getrequest().setTimeout(10000);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 37;
return;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}break;

case 3:
this.state = 4;
_zipfajlslicice = new File.OutputStreamWrapper();
_zipfajlslicice = File.OpenOutput(File.getDirInternal()+"/tempdown","ExYuR4di0_im4ges.zip",false);
File.Copy2(_j._getinputstream().getObject(),_zipfajlslicice.getObject());
_zipfajlslicice.Close();
break;

case 4:
this.state = 5;
_j._release();
break;

case 5:
this.state = 18;
if (_j._success) { 
this.state = 7;
}else {
this.state = 17;
}break;

case 7:
this.state = 8;
actdownload.mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(actdownload.mostCurrent._modglobal._translations.Get((Object)("sinhronizujemlogotipe"))));
break;

case 8:
this.state = 15;
if (actdownload.mostCurrent._starter._analyticsenabled) { 
this.state = 10;
}break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
if (actdownload.mostCurrent._modglobal._analyticstracker.IsInitialized()==Common.False) { 
this.state = 13;
}break;

case 13:
this.state = 14;
actdownload.mostCurrent._modglobal._analyticstracker.Initialize(processBA);
break;

case 14:
this.state = 15;
actdownload.mostCurrent._modglobal._analyticstracker.TrackEvent(processBA,"Baza","Download","Logotipi stanica",(long) (1));
break;

case 15:
// As in the database sub, returning here leaves state 18 with nothing pending, so the logo flag is
// set later by _avslicice_unzipdone.
this.state = 18;
Common.CallSubDelayed(processBA,actdownload.getObject(),"DekompresujSlicice");
return;

case 17:
this.state = 18;
break;

case 18:
this.state = 19;
_j = new httpjob();
_j._initialize(processBA,"",actdownload.getObject());
_j._download("https://backup.station-data.example/data/ExYuR4di0_im4ges.zip");
_j._getrequest().SetHeader("User-Agent",actdownload.mostCurrent._modglobal._getuseragent(actdownload.mostCurrent.activityBA));
_j._getrequest().setTimeout(10000);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 38;
return;

case 19:
this.state = 22;
if (_j._success) { 
this.state = 21;
}break;

case 21:
this.state = 22;
_zipfajlslicice = new File.OutputStreamWrapper();
_zipfajlslicice = File.OpenOutput(File.getDirInternal()+"/tempdown","ExYuR4di0_im4ges.zip",false);
File.Copy2(_j._getinputstream().getObject(),_zipfajlslicice.getObject());
_zipfajlslicice.Close();
break;

case 22:
this.state = 23;
_j._release();
break;

case 23:
this.state = 36;
if (_j._success) { 
this.state = 25;
}else {
this.state = 35;
}break;

case 25:
this.state = 26;
actdownload.mostCurrent._lblappseinizijalizuje.setText(BA.ObjectToCharSequence(actdownload.mostCurrent._modglobal._translations.Get((Object)("sinhronizujemlogotipe"))));
break;

case 26:
this.state = 33;
if (actdownload.mostCurrent._starter._analyticsenabled) { 
this.state = 28;
}break;

case 28:
this.state = 29;
break;

case 29:
this.state = 32;
if (actdownload.mostCurrent._modglobal._analyticstracker.IsInitialized()==Common.False) { 
this.state = 31;
}break;

case 31:
this.state = 32;
actdownload.mostCurrent._modglobal._analyticstracker.Initialize(processBA);
break;

case 32:
this.state = 33;
actdownload.mostCurrent._modglobal._analyticstracker.TrackEvent(processBA,"Baza","Download","Logotipi stanica",(long) (1));
break;

case 33:
this.state = 36;
Common.CallSubDelayed(processBA,actdownload.getObject(),"DekompresujSlicice");
return;

case 35:
this.state = 36;
break;

case 36:
// Only after both hosts failed. The stored logo time stays unchanged, so the next run tries again.
this.state = -1;
actdownload._imagesready = Common.True;
_checkdownloadsdone();
break;

case 37:
this.state = 1;
_j = (httpjob) result[0];
break;

case 38:
this.state = 19;
_j = (httpjob) result[0];
break;
}
}
}
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Replaces all rows of the five ims_ tables in exyuradionb.db with the rows of the unpacked
 * ExYuRadio.db, compacts the file, then ends the database branch whatever happened.
 */
public static String  _syncdatabase() throws Exception{
anywheresoftware.b4a.sql.SQL _db = null;
try { 
_db = new anywheresoftware.b4a.sql.SQL();
_db.Initialize(File.getDirInternal(),"exyuradionb.db",false);
// The path is joined into the SQL text, and the attached file is reached through the alias
// DrugaBaza.
_db.ExecNonQuery("ATTACH DATABASE '"+File.Combine(File.getDirInternal()+"/tempdown","ExYuRadio.db")+"' AS DrugaBaza");
_db.BeginTransaction();
// Deleting first keeps rows from being doubled. INSERT with SELECT * needs both databases to have
// the same columns in the same order.
_db.ExecNonQuery("DELETE FROM ims_cities");
_db.ExecNonQuery("DELETE FROM ims_connections");
_db.ExecNonQuery("DELETE FROM ims_countries");
_db.ExecNonQuery("DELETE FROM ims_genres");
_db.ExecNonQuery("DELETE FROM ims_stations");
// The deletes and the inserts are one transaction: a failed insert leaves the old stations.
_db.ExecNonQuery("INSERT INTO ims_cities SELECT * FROM DrugaBaza.ims_cities");
_db.ExecNonQuery("INSERT INTO ims_connections SELECT * FROM DrugaBaza.ims_connections");
_db.ExecNonQuery("INSERT INTO ims_countries SELECT * FROM DrugaBaza.ims_countries");
_db.ExecNonQuery("INSERT INTO ims_genres SELECT * FROM DrugaBaza.ims_genres");
_db.ExecNonQuery("INSERT INTO ims_stations SELECT * FROM DrugaBaza.ims_stations");
_db.TransactionSuccessful();
_db.EndTransaction();
// Closing also drops the attachment, since an ATTACH lasts only as long as its connection.
_db.Close();
// reopen to compact the database after the bulk replace
_db.Initialize(File.getDirInternal(),"exyuradionb.db",false);
// SQLite cannot VACUUM inside a transaction, so it runs only after EndTransaction.
_db.ExecNonQuery("VACUUM");
_db.Close();
 } 
       catch (Exception e) {
			// Any failing statement lands here, including the ATTACH or the VACUUM.
			processBA.setLastException(e);
// Ending the open transaction without success rolls it back; then the database is closed.
if (_db.IsInitialized()) { 
try { _db.EndTransaction(); } catch (Exception e2) { };
_db.Close(); };
Common.LogImpl("1835056","NEUSPESNA SINHRONIZACIJA BAZE: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
// The user sees a toast, and the flow still continues below.
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._modglobal._translations.Get((Object)("neuspesnasinhronizacijabaze"))),Common.True);
 };
// Runs on both paths, so a failed sync never leaves the database flag unset.
_bazaready = Common.True;
_checkdownloadsdone();
return "";
}
/**
 * Runs activity_keypress for one key, either posted from onKeyDown or called directly from it.
 */
private class HandleKeyDelayed implements Runnable{
int keyCode;
@Override
public void run() {
runDirectly(keyCode);
}
public boolean runDirectly(int KeyCode) {
Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, KeyCode);
// null or true consumes the key. A false result for back finishes the activity, so a keypress sub
// that leaves back unhandled still lets the screen close.
if (res == null || res == true) {
return true;
}
else if (KeyCode == KeyEvent.KEYCODE_BACK) {
finish();
return true;
}
return false;
}

}
}
