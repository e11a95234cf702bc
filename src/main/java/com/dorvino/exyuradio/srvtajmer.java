/*
 * Runs a foreground service that switches the player off after a delay held in
 * modglobal._lastcode. On create it works out the stop time and shows it in an ongoing
 * notification and a toast. It then puts the service in the foreground and arms a timer with the
 * same delay. When the timer ticks, it stops the player, queues cmdPause_Click on actglavna and
 * stops itself. onDestroy then raises service_destroy, which disables the timer and leaves the
 * foreground.
 */
package com.dorvino.exyuradio;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class srvtajmer extends Service {
	
	/**
	 * The running instance, cleared in onDestroy. The subs below use it to reach _service and the
	 * module fields.
	 */
	static srvtajmer mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return srvtajmer.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The BA, process globals and sub table are set up once per process. Later creations reuse
        // them, so _process_globals objects such as the timer keep their state.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.srvtajmer");
            if (BA.isShellModeRuntimeCheck(processBA)) 
                processBA.raiseEvent2(null, true, "SHELL", false);
			try {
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
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvino.exyuradio.srvtajmer", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // A false result defers service_create to the wait-for-layout runnable in onStartCommand.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (srvtajmer) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

    }

		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// Either path ends in handleStart. The fallback raises service_create first, because the
    	// create was deferred.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (srvtajmer) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The service is not recreated automatically after its process dies, so the timer only
		// runs after an explicit start.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (srvtajmer) Start **");
    	// Both subs of this service are registered, and _service_start takes an intent, so the
    	// wrapped-intent branch is the one taken here.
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
        BA.LogInfo("** Service (srvtajmer) Destroy **");
	    // Must run while mostCurrent is still set, because _service_destroy calls StopForeground
	    // through mostCurrent._service.
	    processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * A static timer created once in _process_globals. Its tick sub is found through the event prefix
 * given at Initialize.
 */
public static anywheresoftware.b4a.objects.Timer _tajmerdaugasiplayer = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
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
public com.dorvino.exyuradio.srvzvonialarm _zvonialarm = null;
public com.dorvino.exyuradio.starter _starter = null;
public static String  _process_globals() throws Exception{
_tajmerdaugasiplayer = new anywheresoftware.b4a.objects.Timer();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
long _tmpmlisec = 0L;
String _texttoshow = "";
_tmpmlisec = 0L;
_texttoshow = "";
// _lastcode is used as milliseconds, both here and as the timer interval. Example: at 14:00 with
// _lastcode 1,800,000, the text becomes "14:30".
_tmpmlisec = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._modglobal._lastcode;
// The format stays set on the shared DateTime object after this method returns.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_texttoshow = anywheresoftware.b4a.keywords.Common.DateTime.Time(_tmpmlisec);
_notification.Initialize2(2);
// Ongoing and not auto-cancelled, so neither a swipe nor a tap clears the notification while the
// countdown runs.
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_notification.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_notification.setIcon("timer");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" "+BA.ObjectToString(mostCurrent._modglobal._translations.Get((Object)("ceseugasitiu")))+" "+_texttoshow+"h!"),(Object)(mostCurrent._actglavna.getObject()));
// Notify, StartForeground and StopForeground all use id 10, so they refer to one notification.
_notification.Notify((int) (10));
mostCurrent._service.StartForeground((int) (10),(android.app.Notification)(_notification.getObject()));
// Initialize runs only once per process and binds the event prefix. The interval is reset on every
// create, so a new _lastcode takes effect when the service is re-created.
if (_tajmerdaugasiplayer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tajmerdaugasiplayer.Initialize(processBA,"TajmerDaUgasiPlayer",mostCurrent._modglobal._lastcode);
 };
_tajmerdaugasiplayer.setInterval(mostCurrent._modglobal._lastcode);
// Enabling starts the countdown from now. The toast repeats the notification text and uses the
// long duration.
_tajmerdaugasiplayer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" "+BA.ObjectToString(mostCurrent._modglobal._translations.Get((Object)("ceseugasitiu")))+" "+_texttoshow+"h!"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _service_destroy() throws Exception{
// Disabling here also stops a countdown when the service is stopped before the timer fires.
_tajmerdaugasiplayer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._service.StopForeground((int) (10));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Starts do nothing. All the work happens in create, so a repeated start leaves the running
// countdown unchanged.
return "";
}
public static String  _tajmerdaugasiplayer_tick() throws Exception{
// Disabled first, so the tick acts once even though the timer would otherwise repeat.
_tajmerdaugasiplayer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modglobal._stopmpegplayer(processBA);
// CallSubDelayed queues the call to actglavna rather than running it now.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._actglavna.getObject()),"cmdPause_Click");
// The stop leads to onDestroy and _service_destroy, which removes foreground status.
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
return "";
}
public static class srvtajmer_BR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (srvtajmer) OnReceive **");
        // Forwards the received broadcast to this service, with the original intent kept as an
        // extra for the start helper.
        Intent in = new Intent(context, srvtajmer.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }

}
}
