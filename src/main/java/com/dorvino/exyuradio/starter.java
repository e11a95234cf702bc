/*
 * An Android service that runs first in the process and sets up its shared state. On creation it
 * builds the static BA runtime context once, calls the main module's process-global initializer,
 * and raises "service_create", which runs _service_create. That method copies the asset databases,
 * seeds or tops up the settings store, and loads user fields, theme images and translations into
 * the global module. Analytics are switched on only with the user's consent. Start requests either
 * run handleStart at once or wait in StarterHelper's layout queue, and the nested receiver sends
 * broadcasts on to this service.
 */
package com.dorvino.exyuradio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	public static Class<?> getObject() {
		return starter.class;
	}

    @Override
	public void onCreate() {
        super.onCreate();
        // Set on every creation, before the null check below, so a re-created service replaces the
        // old instance that the static methods reach through mostCurrent.
        mostCurrent = this;
        // processBA is static, so only the first creation in a process builds it and loads
        // globals; a later re-created instance reuses it and keeps the static state.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {   
		        processBA.raiseEvent2(null, true, "SHELL", false);		
		    }
            try {
                // Finds main by the runtime package name and calls initializeProcessGlobals
                // reflectively; any failure is rethrown unchecked and stops service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's methods by event name; raiseEvent and the htSubs lookup in
            // handleStart both depend on this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each creation gets its own ServiceHelper bound to this instance; _service_start reaches
        // it through mostCurrent.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {   
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvino.exyuradio.starter", processBA, _service, Common.Density);		
		}
        // Marked unpaused before service_create is raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// Gives StarterHelper the chance to run start runnables queued through addWaitForLayout in
		// onStartCommand.
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback goes through onStartCommand with flags and startId both passed
		// as zero.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns true it has taken the runnable, so the empty
    	// branch does nothing more; otherwise a runnable is queued to run later.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
		;
		else {
			// On the queued path service_create is raised again before handleStart, and
			// removeWaitForLayout is called only after the start event has been handled.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
			});
		}
        // The hook runs on both paths and gets the intent, flags and startId boxed into one array.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the system kills the process, it does not re-create this service
		// unless new start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Forwarded to a service_taskremoved handler; no such handler is defined in this class.
        processBA.raiseEvent(null, "service_taskremoved");
                    
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The handler is found in the table loaded by loadHtSubs; if it is missing, no start event
    	// is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler's parameter count picks the call form. _service_start takes one
    		// IntentWrapper, so the intent is wrapped through handleStartIntent first.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised here, so _service_destroy is not reached
        // from this callback.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported, so clients can start this service but cannot bind to it.
		return null;
	}
/**
 * References to the app's other modules, read through mostCurrent in the static methods below.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.dorvino.exyuradio.main _main = null;
public com.dorvino.exyuradio.actalarm _alarmactivity = null;
public com.dorvino.exyuradio.actdownload _downloadactivity = null;
public com.dorvino.exyuradio.actglavna _mainscreenactivity = null;
public com.dorvino.exyuradio.actpodesavanje _settingsactivity = null;
public com.dorvino.exyuradio.httputils2service _httputilsservice = null;
public com.dorvino.exyuradio.modglobal _globalmodule = null;
public com.dorvino.exyuradio.modteme _thememodule = null;
public com.dorvino.exyuradio.srvalarm _alarmservice = null;
public com.dorvino.exyuradio.srvplayer _playerservice = null;
public com.dorvino.exyuradio.srvreminder _reminderservice = null;
public com.dorvino.exyuradio.srvremindstart _reminderstartservice = null;
public com.dorvino.exyuradio.srvrestar _restartservice = null;
public com.dorvino.exyuradio.srvtajmer _timerservice = null;
public com.dorvino.exyuradio.srvzvonialarm _ringalarmservice = null;
/**
 * Process globals shared by all modules; they stay null until _process_globals creates them.
 */
public static com.dorvino.exyuradio.main._typjednaradiostanica _stationalarm = null;
public static anywheresoftware.b4a.objects.collections.Map _stationsmap = null;
public static anywheresoftware.b4a.objects.collections.Map _settingsmap = null;
public static anywheresoftware.b4a.objects.collections.Map _cachemap = null;
public static anywheresoftware.b4a.objects.collections.List _stationlist = null;
public static anywheresoftware.b4a.objects.collections.List _urllist = null;
public static anywheresoftware.b4a.objects.collections.List _queuelist = null;
public static anywheresoftware.b4a.objects.collections.List _pendinglist = null;
public static anywheresoftware.b4a.objects.collections.List _pendingalarms = null;
public static boolean _analyticsenabled = false;
/**
 * Loaded from the VremePrikazaAda setting in _service_create.
 */
public static long _addisplaytime = 0L;
/**
 * Reset to 0 on every service creation.
 */
public static long _lastadshowntime = 0L;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static com.dorvino.exyuradio.crashlytics _crashreporter = null;
// the station now playing (srvplayer restarts its stream after a loss of audio focus)
public static com.dorvino.exyuradio.main._typjednaradiostanica _streaminfo = null;
/**
 * Ignores both arguments and returns True for every exception.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _e,String _dir) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Replaces each static global with a new, empty object, dropping any earlier contents; like the
 * other subs here it returns an empty string.
 */
public static String  _process_globals() throws Exception{
_stationalarm = new com.dorvino.exyuradio.main._typjednaradiostanica();
_stationsmap = new anywheresoftware.b4a.objects.collections.Map();
_settingsmap = new anywheresoftware.b4a.objects.collections.Map();
_cachemap = new anywheresoftware.b4a.objects.collections.Map();
_stationlist = new anywheresoftware.b4a.objects.collections.List();
_urllist = new anywheresoftware.b4a.objects.collections.List();
_queuelist = new anywheresoftware.b4a.objects.collections.List();
_pendinglist = new anywheresoftware.b4a.objects.collections.List();
_pendingalarms = new anywheresoftware.b4a.objects.collections.List();
_analyticsenabled = false;
_addisplaytime = (long) (0);
_lastadshowntime = (long) (0);
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_crashreporter = new com.dorvino.exyuradio.crashlytics();
_streaminfo = new com.dorvino.exyuradio.main._typjednaradiostanica();
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobilead = null;
com.dorvino.exyuradio.main._typjednaradiostanica _alarmstation = null;
anywheresoftware.b4j.object.JavaObject _obj1 = null;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// translate.db is copied on every creation, overwriting the internal copy.
Common.File.Copy(Common.File.getDirAssets(),"translate.db",Common.File.getDirInternal(),"translate.db");
// The station database is copied only once; its absence marks a first run.
if (Common.File.Exists(Common.File.getDirInternal(),"exyuradionb.db")==Common.False) {
Common.File.Copy(Common.File.getDirAssets(),"exyuradionb.db",Common.File.getDirInternal(),"exyuradionb.db");
// _isnotified is true only on the run that copied the database, and it guards the default-seeding
// block below.
mostCurrent._globalmodule._isnotified = Common.True;
 }else {
mostCurrent._globalmodule._isnotified = Common.False;
 };
// The settings store must be initialized before any of the put or get calls below.
mostCurrent._globalmodule._settings._initialize(processBA,Common.File.getDirInternal(),"dbsettings");
_mobilead = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_mobilead.Initialize();
// First run: seed the default settings.
if (mostCurrent._globalmodule._isnotified) { 
mostCurrent._globalmodule._settings._putsimple("DatumPoslednjeVesti",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._globalmodule._settings._putsimple("DatumPoslednjeProvereVesti",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Backdated by 35 days: with TicksPerDay at 86,400,000 ms this is 3,024,000,000 ms before now.
mostCurrent._globalmodule._settings._putsimple("ZadnjiDownloadBaze",(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(35*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay)));
mostCurrent._globalmodule._settings._putsimple("IzabranaTema",(int) (0));
mostCurrent._globalmodule._settings._putsimple("VremeAlarma",(long) (0));
_alarmstation = new com.dorvino.exyuradio.main._typjednaradiostanica();
_alarmstation.Initialize();
// Stores a freshly initialized, empty station object as the alarm station.
mostCurrent._globalmodule._settings._putobject("StanicaAlarma",_alarmstation);
mostCurrent._globalmodule._settings._putsimple("KorisnikUserName","");
mostCurrent._globalmodule._settings._putsimple("KorisnikPassword","");
mostCurrent._globalmodule._settings._putsimple("KorisnikID",(int) (0));
mostCurrent._globalmodule._settings._putsimple("KorisnikSessionID","");
mostCurrent._globalmodule._settings._putsimple("KorisnikEmail","");
mostCurrent._globalmodule._settings._putsimple("PodesavanjePrikaziVesti",(int) (1));
mostCurrent._globalmodule._settings._putsimple("PodesavanjeLogotipi",(int) (0));
mostCurrent._globalmodule._settings._putsimple("PrikazivanjeLogotipi",(int) (1));
// The folders are also checked further down, so they exist on later runs as well.
Common.File.MakeDir(Common.File.getDirInternal(),"tempdown");
Common.File.MakeDir(Common.File.getDirInternal(),"logotipi");
 };
// Each of these keys is written only when absent. Stored values survive, and installs that lack a
// key get its default.
if (mostCurrent._globalmodule._settings._containskey("ProveraVerzije")==Common.False) { 
mostCurrent._globalmodule._settings._putsimple("ProveraVerzije",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
if (mostCurrent._globalmodule._settings._containskey("DatumPoslednjiPrikazAda")==Common.False) { 
// Set 2 days ahead of now, that is 172,800,000 ms.
mostCurrent._globalmodule._settings._putsimple("DatumPoslednjiPrikazAda",(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(2*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay)));
 };
if (mostCurrent._globalmodule._settings._containskey("VremePrikazaAda")==Common.False) { 
mostCurrent._globalmodule._settings._putsimple("VremePrikazaAda",(long) (30));
 };
if (mostCurrent._globalmodule._settings._containskey("PoslednjeSlusanje")==Common.False) { 
mostCurrent._globalmodule._settings._putsimple("PoslednjeSlusanje",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
// The key carries the version code, so version 57 uses "PozoviDaGlasajuZaApp57" and each new
// version starts its own counter at 0.
if (mostCurrent._globalmodule._settings._containskey("PozoviDaGlasajuZaApp"+BA.NumberToString(Common.Application.getVersionCode()))==Common.False) { 
mostCurrent._globalmodule._settings._putsimple("PozoviDaGlasajuZaApp"+BA.NumberToString(Common.Application.getVersionCode()),(int) (0));
 };
if (mostCurrent._globalmodule._settings._containskey("SaglasnostAnalitika")==Common.False) { 
mostCurrent._globalmodule._settings._putsimple("SaglasnostAnalitika",(int) (0));
 };
if (mostCurrent._globalmodule._settings._containskey("ZadnjiDownloadLogotipa")==Common.False) { 
mostCurrent._globalmodule._settings._putsimple("ZadnjiDownloadLogotipa",(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(35*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay)));
 };
if (mostCurrent._globalmodule._settings._containskey("InterAdPoslednjiZahtev")==Common.False) { 
// Backdated by 1 day.
mostCurrent._globalmodule._settings._putsimple("InterAdPoslednjiZahtev",(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(1*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay)));
 };
// Checked on every creation, because the first-run block creates these folders only on the first
// run.
if (Common.File.Exists(Common.File.getDirInternal()+"/tempdown","")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"tempdown");
 };
if (Common.File.Exists(Common.File.getDirInternal()+"/logotipi","")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"logotipi");
 };
_rp.GetSafeDirDefaultExternal("logotipi");
mostCurrent._globalmodule._cleartempdownloads(processBA);
if (mostCurrent._globalmodule._user.IsInitialized==Common.False) { 
mostCurrent._globalmodule._user.Initialize();
 };
// getsimple returns a String, so it is parsed as a double and cast to long. "30" gives 30, and a
// non-numeric value throws, which aborts the rest of this method.
_addisplaytime = (long) (Double.parseDouble(mostCurrent._globalmodule._settings._getsimple("VremePrikazaAda")));
mostCurrent._thememodule._applythemestyle(mostCurrent.processBA);
// Compared as strings, because NumberToString(1) yields "1" and only that exact stored text sets
// _isrunning.
if ((mostCurrent._globalmodule._settings._getsimple("PrikazivanjeLogotipi")).equals(BA.NumberToString(1))) {
mostCurrent._globalmodule._isrunning = Common.True;
 }else {
mostCurrent._globalmodule._isrunning = Common.False;
 };
mostCurrent._globalmodule._user.UserName = mostCurrent._globalmodule._settings._getsimple("KorisnikUserName");
mostCurrent._globalmodule._user.Password = mostCurrent._globalmodule._settings._getsimple("KorisnikPassword");
// If the stored ID cannot be parsed, the exception is recorded and logged, and both the setting
// and the user's ID are reset to 0.
try {
mostCurrent._globalmodule._user.ID = (int) (Double.parseDouble(mostCurrent._globalmodule._settings._getsimple("KorisnikID")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._globalmodule._settings._putsimple("KorisnikID",(int) (0));
mostCurrent._globalmodule._user.ID = (int) (0);
Common.LogImpl("21430420",BA.ObjectToString(Common.LastException(processBA)),0);
 };
mostCurrent._globalmodule._user.SessionID = mostCurrent._globalmodule._settings._getsimple("KorisnikSessionID");
mostCurrent._globalmodule._user.Email = mostCurrent._globalmodule._settings._getsimple("KorisnikEmail");
// Theme bitmaps and 32dip icons from the assets.
mostCurrent._globalmodule._themebitmap1.Initialize(Common.File.getDirAssets(),mostCurrent._thememodule._themebitmap1file(processBA));
mostCurrent._globalmodule._themebitmap2.Initialize(Common.File.getDirAssets(),mostCurrent._thememodule._themebitmap2file(processBA));
mostCurrent._globalmodule._themebitmap3.Initialize(Common.File.getDirAssets(),mostCurrent._thememodule._themebitmap3file(processBA));
// The final False means the aspect ratio is not kept, so each icon is scaled to exactly 32 by 32
// dip, converted to pixels for the current density.
mostCurrent._globalmodule._themeicon1 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon1file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon2 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon2file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon3 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon3file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon4 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon4file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon5 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon5file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon6 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon6file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon7 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon7file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon8 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon8file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon9 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon9file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon10 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon10file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._themeicon11 = Common.LoadBitmapResize(Common.File.getDirAssets(),mostCurrent._thememodule._themeicon11file(processBA),Common.DipToCurrent(32),Common.DipToCurrent(32),Common.False);
mostCurrent._globalmodule._runtimedata.Initialize();
mostCurrent._globalmodule._loadtranslations(processBA,Common.True);
// Lists and the alarm station are initialized only if they are not yet initialized, so contents
// from earlier in the process are kept.
if (_pendinglist.IsInitialized()==Common.False) { 
_pendinglist.Initialize();
 };
if (_pendingalarms.IsInitialized()==Common.False) { 
_pendingalarms.Initialize();
 };
if (_stationalarm.IsInitialized==Common.False) { 
_stationalarm.Initialize();
 };
_lastadshowntime = (long) (0);
// Analytics start disabled on every creation and are turned on only by the consent check below.
_analyticsenabled = Common.False;
// Analytics and crash reporting only with the user's consent.
if ((int) (Double.parseDouble(mostCurrent._globalmodule._settings._getsimple("SaglasnostAnalitika")))==1) {
// Runs only when the consent value parses to exactly 1; the seeded default 0, or any other value,
// leaves analytics and crash reporting off.
_analytics.Initialize();
_analyticsenabled = Common.True;
// The crash reporter is initialized with a JavaObject wrapping the process context.
_obj1 = new anywheresoftware.b4j.object.JavaObject();
_obj1.InitializeContext(processBA);
_crashreporter._initialize(processBA,_obj1);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground mode that the ServiceHelper may have entered for this start.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Receiver that turns any broadcast into a start of this service.
 */
public static class starter_BR extends android.content.BroadcastReceiver{

	@Override
    public void onReceive(final android.content.Context context, final android.content.Intent intent) {
        BA.LogInfo("** Receiver (starter) OnReceive **");
        // The received intent is packed into the "b4a_internal_intent" extra; a null intent gives
        // a start intent without that extra.
        android.content.Intent in = new android.content.Intent(context, starter.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        

		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
    }

}

/**
 * Per-instance helper, whereas mostCurrent and processBA are static and shared across the process.
 */
private ServiceHelper _service;
static starter mostCurrent;
public static BA processBA;
}
