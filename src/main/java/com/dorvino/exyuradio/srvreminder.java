/*
 * Runs a one-shot Android service that posts a dismissible notification, stores the current time
 * in settings, optionally counts the display in analytics, and then starts srvremindstart. The
 * Android lifecycle callbacks raise the service_create, service_start and service_destroy subs by
 * name through the process-wide BA. That BA is built only on the first creation in a process.
 * Service_create runs as a resumable state machine, so it can start the starter service and wait
 * five seconds before it touches shared settings. Service_start asks for a stop as soon as any
 * start arrives.
 */
package com.dorvino.exyuradio;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class srvreminder extends Service {
	/**
	 * Holds the live instance. It is set in onCreate and cleared in onDestroy, and static code
	 * reaches the running service through it.
	 */
	static srvreminder mostCurrent;
	/**
	 * Static and shared for the life of the process. Later re-creations of the service reuse it,
	 * along with the subs already loaded into it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return srvreminder.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA, loads process globals and registers
        // subs. loadHtSubs must run before any raiseEvent, or names such as service_create would
        // not resolve.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.srvreminder");
            if (BA.isShellModeRuntimeCheck(processBA)) 
                processBA.raiseEvent2(null, true, "SHELL", false);
			try {
                // Calls initializeProcessGlobals on the package's main class by reflection. Any
                // failure, such as a missing class or method, is rethrown unchecked and aborts
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvino.exyuradio.srvreminder", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here. The wait-for-layout runnable
        // in onStartCommand raises it instead, just before the first start.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (srvreminder) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

    }

		@Override
	public void onStart(Intent intent, int startId) {
		// Routes legacy starts through onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper takes the runnable, handleStart runs through it. Otherwise the queued
    	// runnable does the deferred create and then the start, in that order, so Service_Create
    	// always precedes Service_Start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (srvreminder) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate the service after its process is killed; each run needs an
		// explicit start.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (srvreminder) Start **");
    	// service_start is raised only if a sub by that name was registered. A sub with parameters
    	// gets the intent wrapped by the helper; a sub without parameters gets no arguments.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (srvreminder) Destroy **");
	    // Raised before service and mostCurrent are cleared, so the destroy sub can still reach
	    // the live instance.
	    processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is driven only by starts.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so it outlives any one instance. It is created in _process_globals and configured again
 * on each Service_Create.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
public b4a.example.dateutils _dateutils = null;
/**
 * These module references are never assigned in this class and stay null.
 */
public com.dorvino.exyuradio.main _main = null;
public com.dorvino.exyuradio.actalarm _actalarm = null;
public com.dorvino.exyuradio.actdownload _actdownload = null;
public com.dorvino.exyuradio.actglavna _actglavna = null;
public com.dorvino.exyuradio.actpodesavanje _actpodesavanje = null;
public com.dorvino.exyuradio.httputils2service _httputils2service = null;
public com.dorvino.exyuradio.modglobal _modglobal = null;
public com.dorvino.exyuradio.modteme _modteme = null;
public com.dorvino.exyuradio.srvalarm _srvalarm = null;
public com.dorvino.exyuradio.srvplayer _srvplayer = null;
public com.dorvino.exyuradio.srvremindstart _srvremindstart = null;
public com.dorvino.exyuradio.srvrestar _srvrestar = null;
public com.dorvino.exyuradio.srvtajmer _srvtajmer = null;
public com.dorvino.exyuradio.srvzvonialarm _srvzvonialarm = null;
public com.dorvino.exyuradio.starter _starter = null;
public static String  _process_globals() throws Exception{
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static void  _service_create() throws Exception{
// parent is null here. The state machine reads parent.mostCurrent, which is a static field, so it
// resolves through the class anyway.
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
// State machine for Service_Create; it returns while sleeping and is resumed in state 16.
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(com.dorvino.exyuradio.srvreminder parent) {
this.parent = parent;
}
com.dorvino.exyuradio.srvreminder parent;
/**
 * Epoch milliseconds taken from DateTime.Now just before they are saved.
 */
long _tmplastlistenradio = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each loop pass runs one state and sets the next. "if (true) break" leaves only the switch,
    // so the loop moves on. The method returns only at state -1 or when Sleep suspends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// If the starter service is paused, state 3 starts it and waits. Otherwise the flow jumps straight
// to state 4.
if (anywheresoftware.b4a.keywords.Common.IsPaused(srvreminder.processBA,srvreminder.mostCurrent._starter.getObject())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.StartService(srvreminder.processBA,srvreminder.mostCurrent._starter.getObject());
// Sleep schedules a resume of this object after 5000 ms. Setting state 16 and returning lets that
// resume continue at state 4.
anywheresoftware.b4a.keywords.Common.Sleep(srvreminder.processBA,this,5000);
this.state = 16;
return;
case 16:
this.state = 4;
 if (true) break;

case 4:
this.state = 7;
// Settings are opened from the internal directory under "dbsettings" only when nothing has
// initialized them yet.
if (srvreminder.mostCurrent._modglobal._settings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
srvreminder.mostCurrent._modglobal._settings._initialize(srvreminder.processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbsettings");
if (true) break;

case 7:
this.state = 8;
// With auto-cancel on and no sound, light or vibration, a tap dismisses the notification quietly
// and opens main. Its id is 99.
_notification.Initialize2(2);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_notification.setIcon("icona");
_notification.SetInfo2New(srvreminder.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),(CharSequence)(BA.ObjectToCharSequence(parent.mostCurrent._modglobal._translations.Get((Object)("podsetniknotifikacija")))),(CharSequence)(BA.ObjectToCharSequence("SaPodsetnika")),(Object)(parent.mostCurrent._main.getObject()));
_notification.Notify((int) (99));
_tmplastlistenradio = (long) (0);
// Saved under PoslednjeSlusanje, overwriting any earlier value.
_tmplastlistenradio = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
parent.mostCurrent._modglobal._settings._putsimple("PoslednjeSlusanje",_tmplastlistenradio);
if (true) break;

case 8:
this.state = 15;
// With analytics off, the flow goes from 8 straight to 15 and skips the tracker.
if (parent.mostCurrent._starter._analyticsenabled) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
// The tracker is initialized lazily, only once. It then records one event with value 1 on every
// run.
if (parent.mostCurrent._modglobal._analyticstracker.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._modglobal._analyticstracker.Initialize(srvreminder.processBA);
if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._modglobal._analyticstracker.TrackEvent(srvreminder.processBA,"Podsetnik","Prikazan","Broj prikaza",(long) (1));
 if (true) break;

case 15:
this.state = -1;
// srvremindstart is started as the last step. State -1 makes the next loop pass return.
anywheresoftware.b4a.keywords.Common.StartService(srvreminder.processBA,parent.mostCurrent._srvremindstart.getObject());
if (true) break;

            }
        }
    }
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Every start immediately requests a stop, so the service lives only for its create work and that
// one start.
anywheresoftware.b4a.keywords.Common.StopService(srvreminder.processBA,getObject());
return "";
}
public static class srvreminder_BR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (srvreminder) OnReceive **");
        // Forwards the broadcast to this service, keeping the original intent as an extra that the
        // start helper can unwrap.
        Intent in = new Intent(context, srvreminder.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }

}
}
