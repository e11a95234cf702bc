/*
 * Android service that fires an alarm. On start it reads the alarm station from settings, stops
 * any running player and enables a 2-second timer. The first tick disables the timer, opens the
 * alarm activity, plays the station's stream, and after a one-step sleep stops the service.
 * Lifecycle callbacks go through the shared static processBA, which raises the service_create,
 * service_start and service_destroy handlers below. A nested broadcast receiver can launch the
 * service.
 */
package com.dorvino.exyuradio;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;

public class srvzvonialarm extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy; the start handler and the tick reach module
	 * objects through it, so they need a live instance.
	 */
	static srvzvonialarm mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
	
	 public static Class<?> getObject() {
		return srvzvonialarm.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static and built once per process; later service creations reuse it and
        // skip the global setup.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.srvzvonialarm");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Runs process-global setup in the app's main class through reflection; any failure
            // aborts creation as a RuntimeException.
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
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvino.exyuradio.srvzvonialarm", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise
        // onStartCommand raises it once the layout wait ends.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (srvzvonialarm) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start callback; it delegates with flags and startId of 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true the start runs through the given Runnable; otherwise create
    	// and start events are queued until the layout wait completes.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (srvzvonialarm) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service after killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
           super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (srvzvonialarm) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler's parameter count decides whether the intent is wrapped and passed
    		// along.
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
		BA.LogInfo("** Service (srvzvonialarm) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Cleared only after service_destroy is raised, so the handler can still use the service
        // and mostCurrent.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static Timer _timerhelper = null;
public static main._typjednaradiostanica _radiostation = null;
public b4a.example.dateutils _dateutils = null;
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
public com.dorvino.exyuradio.srvreminder _srvreminder = null;
public com.dorvino.exyuradio.srvremindstart _srvremindstart = null;
public com.dorvino.exyuradio.srvrestar _srvrestar = null;
public com.dorvino.exyuradio.srvtajmer _timerservice = null;
public com.dorvino.exyuradio.starter _starter = null;
/**
 * Runs during process global setup; the timer is created but not initialised, which service_start
 * checks.
 */
public static String  _process_globals() throws Exception{
_timerhelper = new Timer();
_radiostation = new main._typjednaradiostanica();
return "";
}
public static String  _service_create() throws Exception{
_radiostation.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// radio station chosen for the alarm, read from the stored settings
_radiostation = (main._typjednaradiostanica)(mostCurrent._modglobal._settings._getobject("StanicaAlarma"));
// Initialises the timer only once, with event prefix TajmerZaPlayer and a 2000 ms interval;
// repeated starts reuse it.
if ((_timerhelper.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_timerhelper.Initialize(processBA,"TajmerZaPlayer",(long) (2000));};
mostCurrent._modglobal._stopmpegplayer(processBA);
// The tick arrives about 2 seconds later, after the player stop above.
_timerhelper.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _tajmerzaplayer_tick() throws Exception{
ResumableSub_TajmerZaPlayer_Tick rsub = new ResumableSub_TajmerZaPlayer_Tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_TajmerZaPlayer_Tick extends BA.ResumableSub {
public ResumableSub_TajmerZaPlayer_Tick(com.dorvino.exyuradio.srvzvonialarm parent) {
this.parent = parent;
}
com.dorvino.exyuradio.srvzvonialarm parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Disabled first so each start produces a single tick.
parent._timerhelper.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent.__c.StartActivity(processBA,(Object)(parent.mostCurrent._actalarm.getObject()));
parent.mostCurrent._modglobal._startmpegplayer(processBA,parent._radiostation.Stream,parent._radiostation.AacPlay);
// let the activity start before the service stops itself
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (1));
this.state = 1;
return;
case 1:
this.state = -1;
// Stopping the service leads to onDestroy and the service_destroy event.
anywheresoftware.b4a.keywords.Common.StopService(processBA,srvzvonialarm.getObject());
break;

            }
        }
    }
}
public static class srvzvonialarm_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (srvzvonialarm) OnReceive **");
        // The received intent travels as an extra under this key, so the started service can read
        // it.
        android.content.Intent in = new android.content.Intent(context, srvzvonialarm.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
    }

}
}
