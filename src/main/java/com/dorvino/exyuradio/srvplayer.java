/*
 * Runs the radio's playback as an Android foreground service that plays a stream URL through an
 * ExoPlayer wrapper, holds a partial wake lock and audio focus, and reacts to headset unplugging.
 * While a stream plays, it also polls the stream URL itself every 15 seconds and pulls a song
 * title out of the returned page for the main screen. Android lifecycle callbacks go through one
 * static BA, which raises the service_create, service_start and service_destroy handlers by name.
 * The static handlers reach other modules through mostCurrent. Title polling cycles through
 * _kojijenaslovpesme, _jobdone, _promeninaslovpesme and the timer tick, and these steps share
 * _songtitlebusy and _songtitletimer.
 */
package com.dorvino.exyuradio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class srvplayer extends  android.app.Service{
	/**
	 * Starts the service whenever a broadcast reaches this receiver. The received intent is
	 * wrapped in the extra "b4a_internal_intent" so that the start handling can still read it.
	 */
	public static class srvplayer_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (srvplayer) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, srvplayer.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Points at the live instance between onCreate and onDestroy and is null outside that window.
     * The static handlers read _service, _modglobal, _starter and _mainscreenactivity through it.
     */
    static srvplayer mostCurrent;
	/**
	 * Shared by the whole process, so the block below runs only when the first instance is created
	 * in that process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return srvplayer.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.dorvino.exyuradio", "com.dorvino.exyuradio.srvplayer");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Looks up the main module by reflection so that process-wide globals, including this
            // class's _process_globals, exist before any event is raised.
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
            c.getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Maps event names such as "service_create" to this class's methods, which is what lets
        // raiseEvent find the handlers below.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvino.exyuradio.srvplayer", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here. onStartCommand raises it
        // later through addWaitForLayout, before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (srvplayer) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// A true result means the start was handled through the given runnable. Otherwise the else
    	// branch queues service_create followed by service_start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                BA.LogInfo("** Service (srvplayer) Create **");
                processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service on its own after the system
		// kills it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (srvplayer) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Passes the starting intent only when service_start declares a parameter; the handler
    		// below takes an IntentWrapper.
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
        BA.LogInfo("** Service (srvplayer) Destroy **");
		// service_destroy runs before mostCurrent is cleared because _service_destroy calls
		// mostCurrent._service.StopForeground. Swapping the order would make that call hit null.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returns null, so the service can be started but not bound.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
public static anywheresoftware.b4a.objects.Timer _songtitletimer = null;
/**
 * Set to true by _jobdone and back to false after each timer tick. A tick that finds it false
 * knows that no title response came back since the previous tick.
 */
public static boolean _songtitlebusy = false;
/**
 * Remembers that playback was running when audio focus was lost, so that a later focus gain
 * restarts the stream.
 */
public static boolean _resumeafterfocusloss = false;
public b4a.example.dateutils _dateutils = null;
public com.dorvino.exyuradio.main _main = null;
public com.dorvino.exyuradio.actalarm _actalarm = null;
public com.dorvino.exyuradio.actdownload _actdownload = null;
public com.dorvino.exyuradio.actglavna _mainscreenactivity = null;
public com.dorvino.exyuradio.actpodesavanje _actpodesavanje = null;
public com.dorvino.exyuradio.httputils2service _httputils2service = null;
public com.dorvino.exyuradio.modglobal _modglobal = null;
public com.dorvino.exyuradio.modteme _modteme = null;
public com.dorvino.exyuradio.srvalarm _srvalarm = null;
public com.dorvino.exyuradio.srvreminder _srvreminder = null;
public com.dorvino.exyuradio.srvremindstart _srvremindstart = null;
public com.dorvino.exyuradio.srvrestar _srvrestar = null;
public com.dorvino.exyuradio.srvtajmer _timerservice = null;
public com.dorvino.exyuradio.srvzvonialarm _ringalarmservice = null;
public com.dorvino.exyuradio.starter _starter = null;

public static com.rootsoft.broadcastreceiver.BroadCastReceiver _headsetreceiver = null;
/**
 * Makes _broadcastreceiver_onreceive drop one headset broadcast and then clear the flag.
 */
public static boolean _ignorenextreceive = false;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public static anywheresoftware.b4j.object.JavaObject _audiomanager = null;
public static Object _audiolistener = null;
/**
 * Creates the shared objects once per process. Each object's Initialize call happens later, in
 * _service_create.
 */
public static String _process_globals() throws Exception{
_player = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_songtitletimer = new anywheresoftware.b4a.objects.Timer();
_songtitlebusy = false;
_resumeafterfocusloss = false;
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_headsetreceiver = new com.rootsoft.broadcastreceiver.BroadCastReceiver();
_ignorenextreceive = false;
return "";
}
/**
 * Handles the audio focus listener created with the "audio" prefix in _service_create. Example: a
 * value of -1 while streaming sets the resume flag and stops playback; a later value of 1 clears
 * the flag and restarts starter._streaminfo.Stream.
 */
public static Object  _audio_event(String _eventname,Object[] _elements) throws Exception{
if ((_eventname).equals("onAudioFocusChange")) { 
int _value = (int)(BA.ObjectToNumber(_elements[(int) (0)]));
 // A negative value means audio focus was lost
if (_value<0) { 
// Playback is marked for resume only if it was actually running. A focus loss while stopped leaves
// the flag false, so a later gain does nothing.
if (mostCurrent._modglobal._isdownloading==anywheresoftware.b4a.keywords.Common.True) { 
_resumeafterfocusloss = anywheresoftware.b4a.keywords.Common.True;
 };
_stopirajmpegplayer();
 }else if(_resumeafterfocusloss) { 
_resumeafterfocusloss = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._starter._streaminfo.Stream).equals("") == false) { 
_startujmpegplayer(mostCurrent._starter._streaminfo.Stream);
 };
 };
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
public static String  _broadcastreceiver_onreceive(String _extras,Object _intent) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _laIntent = null;
// HEADSET_PLUG is a sticky broadcast, so registering the receiver delivers the last one at once.
// Skipping that first delivery avoids stopping playback just because the service started.
if (_ignorenextreceive==anywheresoftware.b4a.keywords.Common.False) { 
_laIntent = new anywheresoftware.b4a.objects.IntentWrapper();
_laIntent.setObject((android.content.Intent)(_intent));
 // Headset unplugged: stop playback and pause the main screen
if (((int)(BA.ObjectToNumber(_laIntent.GetExtra("state")))==0)) { 
// Both calls are delayed, so they run as queued messages instead of inside this receive callback.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,srvplayer.getObject(),"StopirajMpegPlayer");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._mainscreenactivity.getObject(),"cmdPause_Click");
 };
 }else {
_ignorenextreceive = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Handles the finished HTTP job. Any failure, any response with no text and any job not named
 * "Job1" all become "xxx", which _promeninaslovpesme then turns into an empty title.
 */
public static String  _jobdone(com.dorvino.exyuradio.httpjob _job) throws Exception{
String _s = "";
// Setting the flag here is what lets the next tick fetch again; without it the tick would stop the
// timer.
_songtitlebusy = anywheresoftware.b4a.keywords.Common.True;
if (_songtitletimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Job1")) {
case 0: {
_s = _job._getstring();
 break; }
}
;
 }else {
_s = "xxx";
 };
// The job is released before the title is passed on, so only the copied string _s is used
// afterwards.
_job._release();
if ((_s).equals("")) { 
_s = "xxx";};
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,srvplayer.getObject(),"PromeniNaslovPesme",_s);
return "";
}
public static String  _kojijenaslovpesme() throws Exception{
com.dorvino.exyuradio.httpjob _job1 = null;
// Polls only while the main screen is active. If it is paused, no job starts and _jobdone never
// runs, so the next tick finds _songtitlebusy false and stops the timer.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._mainscreenactivity.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
_job1 = new com.dorvino.exyuradio.httpjob();
_job1._initialize(processBA,"Job1",srvplayer.getObject());
_job1._download(mostCurrent._starter._streaminfo.Stream);
_job1._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; WOW64; rv:60.0) Gecko/20100101 Firefox/60.0");
// The 13-second request timeout is shorter than the 15-second timer period.
_job1._getrequest().setTimeout(13000);
 };
return "";
}
public static String  _mpplayer_complete() throws Exception{
return "";
}
/**
 * Handles player errors raised under the "MpPlayer" prefix. It stops polling and clears the
 * downloading flag so that the audio focus and title code treat playback as stopped.
 */
public static String  _mpplayer_error(String _errormessage) throws Exception{
_player.Pause();
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modglobal._isdownloading = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._mainscreenactivity.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._mainscreenactivity.getObject(),"PesmaUpdate",BA.ObjectToString(mostCurrent._modglobal._translations.Get((Object)("radiostanicatrenutnonijedostupna")))+"!");
 };
return "";
}
public static String  _mpplayerplejer_ready() throws Exception{
return "";
}
/**
 * Every path that finds no usable title clears _songtitlebusy and disables the timer, which ends
 * polling until the next playback start. Example: for "xxx" the marker is not found, both
 * positions stay 0 and the title becomes empty.
 */
public static String  _promeninaslovpesme(String _naslovpesme) throws Exception{
String _trazenistring = "";
int _pozicijastart = 0;
int _pozicijastop = 0;
String _konacna = "";
_trazenistring = "";
_konacna = "";
_pozicijastart = 0;
_pozicijastop = 0;
 // Extract the song title that follows this marker in the fetched page
_trazenistring = "Current Song: </font></td><td><font class=default><b>";
try { 
_pozicijastart = _naslovpesme.indexOf(_trazenistring);
if (_pozicijastart>0) { 
// The search for the end tag starts after the marker. Example: with "…<b>Artist - Title</b></td>…"
// following the marker, the text between gives "Artist - Title" after trimming.
_pozicijastop = _naslovpesme.indexOf("</b></td>",_pozicijastart+(_trazenistring).length());
 }else {
_pozicijastop = (int) (0);
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
_pozicijastart = (int) (0);
 _pozicijastop = (int) (0);
_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (_pozicijastart>0 && _pozicijastop>0) { 
_konacna = _naslovpesme.substring((int) (_pozicijastart+(_trazenistring).length()),_pozicijastop).trim();
 }else {
_konacna = "";
_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 // Discard titles that are too short, look like URLs or are XML
if (_konacna.length()<3) { 
_konacna = "";
_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_konacna.contains("//")==anywheresoftware.b4a.keywords.Common.True) { 
_konacna = "";
_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_konacna.contains("<?xml")==anywheresoftware.b4a.keywords.Common.True) { 
_konacna = "";
_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Even an empty title is sent while the screen is active and a stream is playing, which lets the
// screen replace an old title.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._mainscreenactivity.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._modglobal._isdownloading) { 
_konacna = _konacna.replace("\n","");
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._mainscreenactivity.getObject(),"PesmaUpdate",_konacna);
 };
 };
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
// The same id 1 is used for Notify, StartForeground and StopForeground in _service_destroy, so all
// three act on one notification.
_notification.Initialize2(_notification.IMPORTANCE_LOW);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_notification.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_notification.setIcon("icona");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),BA.ObjectToCharSequence(mostCurrent._modglobal._translations.Get((Object)("slusajtenajboljestanice"))),mostCurrent._mainscreenactivity.getObject());
_notification.Notify((int) (1));
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notification.getObject()));
// The "MpPlayer", "BroadcastReceiver", "TajmerZaNaslovPesme" and "audio" prefixes used here decide
// which handler methods in this class receive each object's events.
_player.Initialize(processBA,"MpPlayer");
_headsetreceiver.Initialize(processBA,"BroadcastReceiver");
_resumeafterfocusloss = anywheresoftware.b4a.keywords.Common.False;
_songtitletimer.Initialize(processBA,"TajmerZaNaslovPesme",(long) (15000));
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
 // The first headset broadcast after registering is skipped
_ignorenextreceive = anywheresoftware.b4a.keywords.Common.True;
// The partial wake lock keeps the CPU running so playback continues with the screen off. It is
// released in _service_destroy.
_wakestate.PartialLock(processBA);
_audiomanager = new anywheresoftware.b4j.object.JavaObject();
_audiomanager.InitializeContext(processBA);
_audiomanager.setObject(_audiomanager.RunMethod("getSystemService",new Object[]{(Object)("audio")}));
// Creates a Java OnAudioFocusChangeListener proxy whose callbacks arrive at _audio_event. The same
// object is passed to abandonAudioFocus on destroy.
_audiolistener = _audiomanager.CreateEventFromUI(processBA,"android.media.AudioManager.OnAudioFocusChangeListener","audio",anywheresoftware.b4a.keywords.Common.Null);
_ph = new anywheresoftware.b4a.phone.Phone();
 // 3 = STREAM_MUSIC, 1 = AUDIOFOCUS_GAIN
_audiomanager.RunMethod("requestAudioFocus",new Object[]{_audiolistener,(Object)(3),(Object)(1)});
return "";
}
public static String  _service_destroy() throws Exception{
_wakestate.ReleasePartialLock();
// Gives back what service_create and service_start took: the headset receiver, the audio focus and the player.
_headsetreceiver.unregisterReceiver();
_audiomanager.RunMethod("abandonAudioFocus",new Object[]{_audiolistener});
_player.Release();
mostCurrent._service.StopForeground((int) (1));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Registers at the highest integer priority and runs on every start, whereas unregisterReceiver
// runs only on destroy.
_headsetreceiver.SetPriority((int) (2147483647));
_headsetreceiver.registerReceiver("android.intent.action.HEADSET_PLUG");
return "";
}
/**
 * Switches playback to the given URL and starts title polling. Any exception is only logged, so a
 * failure before the downloading flag is set leaves playback marked as it was.
 */
public static String  _startujmpegplayer(String _reloadurl) throws Exception{
try { 
// Pausing first stops the current stream before the new source is prepared.
_player.Pause();
// The check ignores case, so ".M3U8" also selects an HLS source; every other URL gets a plain URI
// source.
if (_reloadurl.toLowerCase().endsWith(".m3u8")) { 
_player.Prepare(_player.CreateHLSSource(_reloadurl));
 }else {
_player.Prepare(_player.CreateUriSource(_reloadurl));
 };
_player.Play();
_player.setVolume((float) (1.0));
mostCurrent._modglobal._isdownloading = anywheresoftware.b4a.keywords.Common.True;
// Fetches a title right away instead of waiting 15 seconds for the first tick.
_kojijenaslovpesme();
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("19267599",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _stopirajmpegplayer() throws Exception{
// Stopping the timer and clearing the flag before pausing keeps title results that arrive later
// from reaching the screen, because _promeninaslovpesme sends titles only while _isdownloading is
// true.
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modglobal._isdownloading = anywheresoftware.b4a.keywords.Common.False;
_player.Pause();
return "";
}
public static String  _tajmerzanaslovpesme_tick() throws Exception{
// Fetches again only if a response arrived since the last tick. Otherwise it stops polling and
// sends "xxx", which clears the shown title.
if (_songtitlebusy==anywheresoftware.b4a.keywords.Common.True) { 
_kojijenaslovpesme();
 }else {
_songtitletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,srvplayer.getObject(),"PromeniNaslovPesme","xxx");
 };
// Reset after every tick, so only a new _jobdone call allows the following tick to fetch.
_songtitlebusy = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
