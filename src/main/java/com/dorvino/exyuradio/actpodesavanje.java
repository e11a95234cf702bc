/*
 * Runs a settings screen on the B4A runtime: the Activity callbacks forward into one process-wide
 * BA object, which raises named events such as activity_create, activity_pause and
 * activity_keypress, and the static underscore methods handle them. Creation waits until the root
 * layout has a nonzero width. Then the globals are reset, the layout is loaded, and _layoutviews
 * fills the labels, the checkboxes and the static logoSetting, languageIndex and
 * originalLogoSetting from stored settings. The language and storage rows open list dialogs
 * through resumable state machines that suspend on inputlist_result and change those static
 * values. Saving, which also runs from activity_pause, writes the values back, moves logo files
 * when the storage choice changed, finishes the screen and starts the main module's activity.
 */
package com.dorvino.exyuradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields are shared by every instance in the process, so the static handlers reach the
 * views only through mostCurrent; at most one instance should be live at a time, which onCreate
 * enforces by finishing a leftover one.
 */
public class actpodesavanje extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers dereference it
	 * without checks, so they assume a created, resumed instance.
	 */
	public static actpodesavanje mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; once true it stops any
	 * further polling runnables.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; cleared right after that event is
	 * raised in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by every later instance; all
	 * lifecycle hooks and events go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime context bound to the layout. It stays null until afterFirstLayout, and
     * onResume uses that null to tell that the first resume is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into Android menu entries in onCreateOptionsMenu; stays
     * null when no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Storage choice for station logos. By the moves in _cmdsacuvaj_click, 0 keeps the files in
     * the internal logotipi folder and 1 in the external safe folder. It only changes in memory
     * until saved.
     */
    public static int logoSetting = (int) 0;
/**
 * Stored language code, not a list position. The language dialog converts between the two because
 * the codes skip 3 and 7 and go up to 11.
 */
public static int languageIndex = (int) 0;
/**
 * logoSetting as last read from settings; _cmdsacuvaj_click moves files only when the two differ.
 */
public static int originalLogoSetting = (int) 0;
        /**
         * Lazily cached answers to whether the key handlers exist; null means not yet asked, so
         * the lookup runs at most once per instance.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblizaberijezik = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlizaberijezik = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprikazvesti = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprikazvestititle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprikazvestisubtitle = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkprikazvesti = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlskladistenje = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblskladistenje = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsacuvaj = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcrtanula = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcrtajedan = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcrtadva = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcrtatri = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprikazilogotipe = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprikazilogotipetitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprikazilogotipesubtitle = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkprikazilogotipe = null;
/**
 * Rebuilt and reposted after a language change, so its text uses the new translations.
 */
public anywheresoftware.b4a.objects.NotificationWrapper notification = null;
public b4a.example.dateutils dateUtils = null;
public com.dorvino.exyuradio.main mainModule = null;
public com.dorvino.exyuradio.actalarm alarmActivity = null;
public com.dorvino.exyuradio.actdownload downloadActivity = null;
public com.dorvino.exyuradio.actglavna mainScreenActivity = null;
public com.dorvino.exyuradio.httputils2service httpUtilsService = null;
public com.dorvino.exyuradio.modglobal globalModule = null;
public com.dorvino.exyuradio.modteme themeModule = null;
public com.dorvino.exyuradio.srvalarm alarmService = null;
public com.dorvino.exyuradio.srvplayer playerService = null;
public com.dorvino.exyuradio.srvreminder reminderService = null;
public com.dorvino.exyuradio.srvremindstart reminderStartService = null;
public com.dorvino.exyuradio.srvrestar restartService = null;
public com.dorvino.exyuradio.srvtajmer timerService = null;
public com.dorvino.exyuradio.srvzvonialarm ringAlarmService = null;
public com.dorvino.exyuradio.starter starterService = null;

    /**
     * On the first creation it builds the process BA and sets the device scale; otherwise it
     * finishes a leftover paused instance. Then it installs an empty BALayout and waits for it to
     * be measured before any event code runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.dorvino.exyuradio",
                    "com.dorvino.exyuradio.actpodesavanje");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actpodesavanje).");
                previous.finish();
            }
        }
        // Kept paused until afterFirstLayout, so events are not delivered while the views do not
        // exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(1);
        // Drops the activity context of an earlier instance until afterFirstLayout installs this
        // one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the new WaitForLayout polls again, even if an earlier instance had already
        // set it.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The poll is scheduled here only when startFromActivity returns true; the helper is also
        // given the same runnable.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root layout has a size. It builds activityBA, resets view ids, raises globals
     * and activity_create, then performs the first resume itself. It returns early if another
     * instance has become current meanwhile.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.dorvino.exyuradio",
                "com.dorvino.exyuradio.actpodesavanje");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart from zero for each new activity context.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode it raises SHELL on the first creation and CREATE with both contexts, then
        // re-creates the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvino.exyuradio.actpodesavanje", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before globals, so the main module's values exist when _globals and
        // _activity_create run.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (actpodesavanje) Create, isFirst = " + isFirst + " **");
        // Dispatches to _activity_create with isFirst; clearing isFirst afterwards gives every
        // later creation in the same process false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Create code may have started or finished activities; if this is no longer the current
        // instance, the resume is skipped.
        if (this != mostCurrent) {
            return;
        }
        // Unpausing before raising activity_resume lets that event reach its handler.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actpodesavanje) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection so that items added during activity_create
        // appear; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // Returning false shows no menu when no item was added.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bi : menuItems) {
            MenuItem mi = menu.add(bi.title);
            if (bi.drawable != null) {
                mi.setIcon(bi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items with addToBar are shown on the action bar, set through reflection and
                    // only on API 11 and later.
                    if (bi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The name is lower-cased with the runtime's culture BA.cul; the listener appends
            // _click when the item is tapped.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event instead of taking the normal item path.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored; returning true keeps the menu shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // The event is raised only when a handler exists, so screens without one skip the
        // dispatch.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns this activity's class; StartActivity in _cmdsacuvaj_click is given main's
     * getObject() the same way.
     */
    public static Class<?> getObject() {
        return actpodesavanje.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and later, back is reported as consumed now and handled on a later handler
            // turn; that run may then finish the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled synchronously; an unhandled one falls through to
            // super.onKeyDown.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as handled, as does true; only an explicit false lets Android
            // process the key.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Open message boxes are closed before the pause event runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actpodesavanje) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the leftover reference, whichever instance it pointed to.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the process BA first; hooks then get only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals to recreate the view wrappers and zero the
     * static settings.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            Object[] eventArgs = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

// Wait For state machine behind the storage selection dialog.
public static class ResumableSub_pnlSkladistenje_Click extends BA.ResumableSub {
/**
 * Both click handlers pass null. The machine reaches state through parent.mostCurrent and
 * parent.processBA, which are static fields, so it needs a live current screen instead of a parent
 * instance.
 */
public ResumableSub_pnlSkladistenje_Click(com.dorvino.exyuradio.actpodesavanje parent) {
this.parent = parent;
}
com.dorvino.exyuradio.actpodesavanje parent;
/**
 * Holds the two translated entries: position 0 maps to logoSetting 0 and position 1 to logoSetting
 * 1.
 */
anywheresoftware.b4a.objects.collections.List _tmplistaskladistenje = null;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tmplistaskladistenje = new anywheresoftware.b4a.objects.collections.List();
_tmplistaskladistenje.Initialize();
_tmplistaskladistenje.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(parent.mostCurrent.globalModule._translations.Get((Object)("internamemorija"))),BA.ObjectToString(parent.mostCurrent.globalModule._translations.Get((Object)("eksternamemorija")))}));
// The current logoSetting is passed as the preselected position, so 0 or 1 marks the current
// choice.
anywheresoftware.b4a.keywords.Common.InputListAsync(_tmplistaskladistenje,BA.ObjectToCharSequence(parent.mostCurrent.globalModule._translations.Get((Object)("skladistenjeslikastanica"))),actpodesavanje.logoSetting,parent.processBA,anywheresoftware.b4a.keywords.Common.True);
// Registers this object for inputlist_result and returns right after, so nothing below runs until
// the user answers.
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", parent.processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
// result[0] is unboxed to an int, so it must be an Integer.
_index = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 10;
// On cancel, logoSetting stays unchanged and the machine goes straight to state 10, which ends it.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// switchObjectToInt maps 0 and 1 to branches; any other index matches neither, and logoSetting
// keeps its value.
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1))) {
case 0:
this.state = 6;
;
break;
case 1:
this.state = 8;
;
break;
}
if (true) break;

case 6:
this.state = 9;
// Only the in-memory value changes; it reaches settings, and files move, only when
// _cmdsacuvaj_click runs.
actpodesavanje.logoSetting = (int) (0);
if (true) break;

case 8:
this.state = 9;
actpodesavanje.logoSetting = (int) (1);
if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }

    }
}
// Wait For state machine behind the language selection dialog.
public static class ResumableSub_pnlIzaberiJezik_Click extends BA.ResumableSub {
public ResumableSub_pnlIzaberiJezik_Click(com.dorvino.exyuradio.actpodesavanje parent) {
this.parent = parent;
}
com.dorvino.exyuradio.actpodesavanje parent;
anywheresoftware.b4a.objects.collections.List _tmpizaberijezik = null;
/**
 * Position to preselect in the dialog; it becomes -1 when the stored code has no entry in the
 * list.
 */
int _tmpizborzalistu = 0;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tmpizaberijezik = new anywheresoftware.b4a.objects.collections.List();
_tmpizborzalistu = 0;
_tmpizaberijezik.Initialize();
// The order of these names is what both mappings depend on; for example, Norsk sits at position 6
// and Deutsch at 9.
_tmpizaberijezik.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Srpski","English","Македонски","Bosanski","Hrvatski","Slovenački","Norsk","French","Türkçe","Deutsch"}));
if (true) break;

case 1:
// Stored language code to position in the list.
this.state = 24;
// Stored code 10 gives position 6 (Norsk) and code 4 gives position 3 (Bosanski). Codes 3, 7, any
// negative value or any value above 11 reach state 23 and position -1.
if (actpodesavanje.languageIndex==0) { 
this.state = 3;
}else if(actpodesavanje.languageIndex==1) { 
this.state = 5;
}else if(actpodesavanje.languageIndex==2) { 
this.state = 7;
}else if(actpodesavanje.languageIndex==4) { 
this.state = 9;
}else if(actpodesavanje.languageIndex==5) { 
this.state = 11;
}else if(actpodesavanje.languageIndex==6) { 
this.state = 13;
}else if(actpodesavanje.languageIndex==10) { 
this.state = 15;
}else if(actpodesavanje.languageIndex==8) { 
this.state = 17;
}else if(actpodesavanje.languageIndex==11) { 
this.state = 19;
}else if(actpodesavanje.languageIndex==9) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 24;
_tmpizborzalistu = (int) (0);
if (true) break;

case 5:
this.state = 24;
_tmpizborzalistu = (int) (1);
if (true) break;

case 7:
this.state = 24;
_tmpizborzalistu = (int) (2);
if (true) break;

case 9:
this.state = 24;
_tmpizborzalistu = (int) (3);
if (true) break;

case 11:
this.state = 24;
_tmpizborzalistu = (int) (4);
if (true) break;

case 13:
this.state = 24;
_tmpizborzalistu = (int) (5);
if (true) break;

case 15:
this.state = 24;
_tmpizborzalistu = (int) (6);
if (true) break;

case 17:
this.state = 24;
_tmpizborzalistu = (int) (7);
if (true) break;

case 19:
this.state = 24;
_tmpizborzalistu = (int) (8);
if (true) break;

case 21:
this.state = 24;
_tmpizborzalistu = (int) (9);
if (true) break;

case 23:
this.state = 24;
_tmpizborzalistu = (int) (-1);
if (true) break;

case 24:
this.state = 25;
;
// The last argument passed here is False, while the storage dialog passes True.
anywheresoftware.b4a.keywords.Common.InputListAsync(_tmpizaberijezik,BA.ObjectToCharSequence(parent.mostCurrent.globalModule._translations.Get((Object)("izaberijezik"))),_tmpizborzalistu,parent.processBA,anywheresoftware.b4a.keywords.Common.False);
// Suspends here; the answer arrives in state 55 through result.
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", parent.processBA, this, null);
this.state = 55;
return;
case 55:
this.state = 25;
_index = (Integer) result[0];
;
if (true) break;

case 25:
this.state = 54;
// On cancel the machine jumps to state 54, so the save, translation reload and notification still
// run with the unchanged languageIndex.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 53;
// Other negative indices are skipped, and languageIndex keeps its value.
if (_index>=0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
// List position back to the stored language code.
this.state = 52;
// Inverse of the state 1 mapping: position 6 becomes code 10, 7 becomes 8, 8 becomes 11 and 9
// becomes 9, while positions 3 to 5 become 4 to 6.
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0:
this.state = 33;
;
break;
case 1:
this.state = 35;
;
break;
case 2:
this.state = 37;
;
break;
case 3:
this.state = 39;
;
break;
case 4:
this.state = 41;
;
break;
case 5:
this.state = 43;
;
break;
case 6:
this.state = 45;
;
break;
case 7:
this.state = 47;
;
break;
case 8:
this.state = 49;
;
break;
case 9:
this.state = 51;
;
break;
}
if (true) break;

case 33:
this.state = 52;
actpodesavanje.languageIndex = (int) (0);
if (true) break;

case 35:
this.state = 52;
actpodesavanje.languageIndex = (int) (1);
if (true) break;

case 37:
this.state = 52;
actpodesavanje.languageIndex = (int) (2);
if (true) break;

case 39:
this.state = 52;
actpodesavanje.languageIndex = (int) (4);
if (true) break;

case 41:
this.state = 52;
actpodesavanje.languageIndex = (int) (5);
if (true) break;

case 43:
this.state = 52;
actpodesavanje.languageIndex = (int) (6);
if (true) break;

case 45:
this.state = 52;
actpodesavanje.languageIndex = (int) (10);
if (true) break;

case 47:
this.state = 52;
actpodesavanje.languageIndex = (int) (8);
if (true) break;

case 49:
this.state = 52;
actpodesavanje.languageIndex = (int) (11);
if (true) break;

case 51:
this.state = 52;
actpodesavanje.languageIndex = (int) (9);
if (true) break;

case 52:
this.state = 53;
;
if (true) break;

case 53:
this.state = 54;
;
if (true) break;

case 54:
this.state = -1;
// The language is written to settings at once, unlike the storage choice, and before the
// translations are reloaded.
parent.mostCurrent.globalModule._settings._putsimple("PodesavanjeJezik",actpodesavanje.languageIndex);
parent.mostCurrent.globalModule._loadtranslations(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// Besides re-applying translated texts and measured heights, _layoutviews re-reads both
// checkboxes, logoSetting and originalLogoSetting from stored settings.
_layoutviews();
// Rebuilds the ongoing notification with no sound, light or vibration, sets the newly translated
// text, points it at mainScreenActivity's class and shows it.
parent.mostCurrent.notification.Initialize2(2);
parent.mostCurrent.notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent.notification.setSound(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent.notification.setLight(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent.notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent.notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent.notification.setInsistent(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent.notification.setIcon("icona");
parent.mostCurrent.notification.SetInfoNew(parent.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),BA.ObjectToCharSequence(parent.mostCurrent.globalModule._translations.Get((Object)("slusajtenajboljestanice"))),(Object)(parent.mostCurrent.mainScreenActivity.getObject()));
parent.mostCurrent.notification.Notify((int) (1));
if (true) break;

            }
        }

    }
}
    /**
     * Finds the package's main class by name and invokes its static initializeProcessGlobals; any
     * reflection failure is rethrown as a RuntimeException, which ends creation.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Loads the layout that the theme module names, then sizes and fills the rows. A screen view is
 * sent only when the starter has enabled analytics, and the tracker is initialised on first use.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout(mostCurrent.themeModule._getsettingslayout(mostCurrent.activityBA),mostCurrent.activityBA);
_layoutviews();
if (mostCurrent.starterService._analyticsenabled) { 
if (mostCurrent.globalModule._analyticstracker.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.globalModule._analyticstracker.Initialize(processBA);
 };
mostCurrent.globalModule._analyticstracker.SendScreenView(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".actpodesavanje");
 };
return "";
}
/**
 * Any pause saves: _cmdsacuvaj_click writes the settings, finishes the screen and starts main, so
 * leaving by Home or back also applies changes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_cmdsacuvaj_click();
mostCurrent._activity.Finish();
return "";
}
/**
 * Nothing to refresh on resume; the views are filled once in _activity_create.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Turns the checkboxes into 1 or 0 and writes four settings, then sets _isrunning from the logo
 * checkbox. It moves the logo files if the storage choice changed, reloads translations, clears
 * _isnotified, finishes and starts main.
 */
public static String  _cmdsacuvaj_click() throws Exception{
int _bprikazivesti = 0;
if (mostCurrent._chkprikazvesti.getChecked()) { 
_bprikazivesti = (int) (1);
 }else {
_bprikazivesti = (int) (0);
 };
int _bprikazilogotipe = 0;
if (mostCurrent._chkprikazilogotipe.getChecked()) { 
_bprikazilogotipe = (int) (1);
 }else {
_bprikazilogotipe = (int) (0);
 };
// languageIndex is written again here, even though the language dialog already saved it.
mostCurrent.globalModule._settings._putsimple("PodesavanjeJezik",languageIndex);
mostCurrent.globalModule._settings._putsimple("PodesavanjePrikaziVesti",_bprikazivesti);
mostCurrent.globalModule._settings._putsimple("PodesavanjeLogotipi",logoSetting);
mostCurrent.globalModule._settings._putsimple("PrikazivanjeLogotipi",_bprikazilogotipe);
// _isrunning follows the logo checkbox: true when logos are shown.
if (_bprikazilogotipe==1) { 
mostCurrent.globalModule._isrunning = anywheresoftware.b4a.keywords.Common.True;}
else {
mostCurrent.globalModule._isrunning = anywheresoftware.b4a.keywords.Common.False;};
// The storage setting changed: move the station logos to the newly chosen location.
if (originalLogoSetting!=logoSetting) { 
// RuntimePermissions supplies GetSafeDirDefaultExternal, which gives the logotipi folder in the
// app's external storage.
RuntimePermissions _rp = new RuntimePermissions();
// logoSetting 0 means the logos now belong in internal storage, so each file moves from the
// external logotipi folder to the internal one.
if (logoSetting==0) { 
List _logofiles = new List();
_logofiles.Initialize();
_logofiles.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(_rp.GetSafeDirDefaultExternal("logotipi")));
{
final int step = 1;
// limit is size minus 1, so an empty folder gives -1 and the loop runs zero times; step 1 counts
// up from 0.
final int limit = (int) (_logofiles.getSize()-1);
int _i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Subdirectories are skipped; only plain files move.
if ((anywheresoftware.b4a.keywords.Common.File.IsDirectory(_rp.GetSafeDirDefaultExternal("logotipi"),BA.ObjectToString(_logofiles.Get(_i)))==anywheresoftware.b4a.keywords.Common.False)) { 
try {
// Copy and Delete share one try, so when Copy throws the source file is kept. The error is stored
// and logged, and the loop goes on with the next file.
anywheresoftware.b4a.keywords.Common.File.Copy(_rp.GetSafeDirDefaultExternal("logotipi"),BA.ObjectToString(_logofiles.Get(_i)),anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/logotipi",BA.ObjectToString(_logofiles.Get(_i)));
anywheresoftware.b4a.keywords.Common.File.Delete(_rp.GetSafeDirDefaultExternal("logotipi"),BA.ObjectToString(_logofiles.Get(_i)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("10944554",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 }
};
 }else {
// The reverse move for logoSetting 1: from the internal logotipi folder to the external safe
// folder.
List _logofiles = new List();
_logofiles.Initialize();
_logofiles.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/logotipi"));
{
final int step = 1;
final int limit = (int) (_logofiles.getSize()-1);
int _i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// As in the other branch, only entries that are not directories are moved.
if ((anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/logotipi",BA.ObjectToString(_logofiles.Get(_i)))==anywheresoftware.b4a.keywords.Common.False)) { 
try {
// Copy comes before Delete, so a failed copy leaves the file where it was.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/logotipi",BA.ObjectToString(_logofiles.Get(_i)),_rp.GetSafeDirDefaultExternal("logotipi"),BA.ObjectToString(_logofiles.Get(_i)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/logotipi",BA.ObjectToString(_logofiles.Get(_i)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("10944570",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 }
};
 };
// Both branches end the same way; only the file move differs.
mostCurrent.globalModule._loadtranslations(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent.globalModule._isnotified = anywheresoftware.b4a.keywords.Common.False;
// Finishes this screen and starts main's activity, so saving always leaves the settings screen.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.mainModule.getObject()));
 }else {
mostCurrent.globalModule._loadtranslations(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent.globalModule._isnotified = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.mainModule.getObject()));
 };
return "";
}
/**
 * Recreates all view wrappers before the layout is loaded and zeroes the three static settings;
 * _layoutviews then reloads them from stored settings.
 */
public static String  _globals() throws Exception{
mostCurrent._lblizaberijezik = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlizaberijezik = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlprikazvesti = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblprikazvestititle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprikazvestisubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkprikazvesti = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnlskladistenje = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblskladistenje = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmdsacuvaj = new anywheresoftware.b4a.objects.ButtonWrapper();
logoSetting = (int) (0);
languageIndex = (int) (0);
originalLogoSetting = (int) (0);
mostCurrent._pnlcrtanula = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcrtajedan = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcrtadva = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcrtatri = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlprikazilogotipe = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblprikazilogotipetitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprikazilogotipesubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkprikazilogotipe = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent.notification = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
/**
 * No work here; the dialogs' results are read by the resumable subs waiting for this event.
 */
public static void  _inputlist_result(int _index) throws Exception{
}
/**
 * Each click starts a new state machine, which runs until its dialog is shown and then waits.
 */
public static void  _pnlizaberijezik_click() throws Exception{
new ResumableSub_pnlIzaberiJezik_Click(null).resume(processBA, null);
}
/**
 * Tapping anywhere in the row flips its checkbox; nothing is saved until _cmdsacuvaj_click.
 */
public static String  _pnlprikazilogotipe_click() throws Exception{
mostCurrent._chkprikazilogotipe.setChecked(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkprikazilogotipe.getChecked()));
return "";
}
public static String  _pnlprikazvesti_click() throws Exception{
mostCurrent._chkprikazvesti.setChecked(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkprikazvesti.getChecked()));
return "";
}
/**
 * Runs the storage machine from state 0, so each click builds a fresh list and dialog.
 */
public static void  _pnlskladistenje_click() throws Exception{
new ResumableSub_pnlSkladistenje_Click(null).resume(processBA, null);
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets translated texts and reads stored settings into the checkboxes and static fields. It then
 * stacks rows from top to bottom using measured label heights and gives four rows a pressed-state
 * background.
 */
public static String  _layoutviews() throws Exception{
StringUtils _utils = new StringUtils();
mostCurrent._lblizaberijezik.setText(BA.ObjectToCharSequence(mostCurrent.globalModule._translations.Get((Object)("izaberijezik"))));
mostCurrent._lblprikazvestititle.setText(BA.ObjectToCharSequence(mostCurrent.globalModule._translations.Get((Object)("prikazivesti"))));
mostCurrent._lblprikazvestisubtitle.setText(BA.ObjectToCharSequence(mostCurrent.globalModule._translations.Get((Object)("prikazivanjenajnovijihvestipristartovanjuaplikacije"))));
mostCurrent._lblprikazilogotipetitle.setText(BA.ObjectToCharSequence(mostCurrent.globalModule._translations.Get((Object)("prikazilogotiperadiostanica"))));
mostCurrent._lblprikazilogotipesubtitle.setText(BA.ObjectToCharSequence(mostCurrent.globalModule._translations.Get((Object)("prikazivanjelogotipaulististanica"))));
mostCurrent._lblskladistenje.setText(BA.ObjectToCharSequence(mostCurrent.globalModule._translations.Get((Object)("skladistenjeslikastanica"))));
mostCurrent._cmdsacuvaj.setText(BA.ObjectToCharSequence(mostCurrent.globalModule._translations.Get((Object)("sacuvaj"))));
// Only the exact string "1" checks the box; any other stored value leaves it unchecked.
if ((mostCurrent.globalModule._settings._getsimple("PodesavanjePrikaziVesti").equals(BA.NumberToString(1)))) { 
mostCurrent._chkprikazvesti.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkprikazvesti.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent.globalModule._settings._getsimple("PrikazivanjeLogotipi").equals(BA.NumberToString(1)))) { 
mostCurrent._chkprikazilogotipe.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkprikazilogotipe.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Parsed as a double and then truncated, so "1" and "1.0" both give 1; a non-numeric value throws
// NumberFormatException.
logoSetting = (int) (Double.parseDouble(mostCurrent.globalModule._settings._getsimple("PodesavanjeLogotipi")));
languageIndex = (int) (Double.parseDouble(mostCurrent.globalModule._settings._getsimple("PodesavanjeJezik")));
// Captures the stored storage choice as the baseline for the move check in _cmdsacuvaj_click.
originalLogoSetting = (int) (Double.parseDouble(mostCurrent.globalModule._settings._getsimple("PodesavanjeLogotipi")));
// Label heights come from measuring wrapped text, so a longer translation pushes every following
// row down.
mostCurrent._lblizaberijezik.setHeight((int) (_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblizaberijezik.getObject()),BA.ObjectToCharSequence(mostCurrent._lblizaberijezik.getText()))));
// Row height is label top plus label height plus 12dip. For example, top 10px, height 40px and
// 12dip equal to 24px at density 2 give 74px.
mostCurrent._pnlizaberijezik.setHeight((int) (mostCurrent._lblizaberijezik.getTop()+mostCurrent._lblizaberijezik.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
// Each divider starts where the row above ends, and each row starts where the divider above ends;
// this chain fixes the order of the lines below.
mostCurrent._pnlcrtanula.setTop((int) (mostCurrent._pnlizaberijezik.getTop()+mostCurrent._pnlizaberijezik.getHeight()));
mostCurrent._pnlcrtanula.setColor(mostCurrent.themeModule._getalarmcolor(mostCurrent.activityBA));
mostCurrent._pnlprikazvesti.setTop((int) (mostCurrent._pnlcrtanula.getTop()+mostCurrent._pnlcrtanula.getHeight()));
mostCurrent._lblprikazvestititle.setHeight((int) (_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblprikazvestititle.getObject()),BA.ObjectToCharSequence(mostCurrent._lblprikazvestititle.getText()))));
mostCurrent._lblprikazvestisubtitle.setTop((int) (mostCurrent._lblprikazvestititle.getTop()+mostCurrent._lblprikazvestititle.getHeight()));
mostCurrent._lblprikazvestisubtitle.setHeight((int) (_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblprikazvestisubtitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lblprikazvestisubtitle.getText()))));
mostCurrent._pnlprikazvesti.setHeight((int) (mostCurrent._lblprikazvestisubtitle.getTop()+mostCurrent._lblprikazvestisubtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
// Centres the checkbox vertically: a row of 80px and a checkbox of 32px give a top of 40 - 16 =
// 24.
mostCurrent._chkprikazvesti.setTop((int) ((mostCurrent._pnlprikazvesti.getHeight()/(double)2)-(mostCurrent._chkprikazvesti.getHeight()/(double)2)));
mostCurrent._pnlcrtajedan.setTop((int) (mostCurrent._pnlprikazvesti.getTop()+mostCurrent._pnlprikazvesti.getHeight()));
mostCurrent._pnlcrtajedan.setColor(mostCurrent.themeModule._getalarmcolor(mostCurrent.activityBA));
mostCurrent._pnlprikazilogotipe.setTop((int) (mostCurrent._pnlcrtajedan.getTop()+mostCurrent._pnlcrtajedan.getHeight()));
mostCurrent._lblprikazilogotipetitle.setHeight((int) (_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblprikazilogotipetitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lblprikazilogotipetitle.getText()))));
mostCurrent._lblprikazilogotipesubtitle.setTop((int) (mostCurrent._lblprikazilogotipetitle.getTop()+mostCurrent._lblprikazilogotipetitle.getHeight()));
mostCurrent._lblprikazilogotipesubtitle.setHeight((int) (_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblprikazilogotipesubtitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lblprikazilogotipesubtitle.getText()))));
mostCurrent._pnlprikazilogotipe.setHeight((int) (mostCurrent._lblprikazilogotipesubtitle.getTop()+mostCurrent._lblprikazilogotipesubtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
mostCurrent._chkprikazilogotipe.setTop((int) ((mostCurrent._pnlprikazilogotipe.getHeight()/(double)2)-(mostCurrent._chkprikazilogotipe.getHeight()/(double)2)));
mostCurrent._pnlcrtadva.setTop((int) (mostCurrent._pnlprikazilogotipe.getTop()+mostCurrent._pnlprikazilogotipe.getHeight()));
mostCurrent._pnlcrtadva.setColor(mostCurrent.themeModule._getalarmcolor(mostCurrent.activityBA));
mostCurrent._pnlskladistenje.setTop((int) (mostCurrent._pnlcrtadva.getTop()+mostCurrent._pnlcrtadva.getHeight()));
mostCurrent._lblskladistenje.setHeight((int) (_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblskladistenje.getObject()),BA.ObjectToCharSequence(mostCurrent._lblskladistenje.getText()))));
mostCurrent._pnlskladistenje.setHeight((int) (mostCurrent._lblskladistenje.getTop()+mostCurrent._lblskladistenje.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
mostCurrent._pnlcrtatri.setTop((int) (mostCurrent._pnlskladistenje.getTop()+mostCurrent._pnlskladistenje.getHeight()));
mostCurrent._pnlcrtatri.setColor(mostCurrent.themeModule._getalarmcolor(mostCurrent.activityBA));
// The save button sits 15dip below the last divider.
mostCurrent._cmdsacuvaj.setTop((int) (mostCurrent._pnlcrtatri.getTop()+mostCurrent._pnlcrtatri.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
// The normal drawable uses the list background color and the pressed one the text color, each with
// zero-dip radius and border and a black border color.
ColorDrawable _everthingnormal = new ColorDrawable();
ColorDrawable _everythingpressed = new ColorDrawable();
_everthingnormal.Initialize2(mostCurrent.themeModule._getlistbackcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_everythingpressed.Initialize2(mostCurrent.themeModule._gettextcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
StateListDrawable _d = new StateListDrawable();
_d.Initialize();
// The pressed state must be added before the catch-all, because a state list uses the first entry
// that matches. Pressed rows show the text color; otherwise the list back color is used.
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_everythingpressed.getObject()));
// Fallback drawable for every state that is not pressed.
_d.AddCatchAllState((android.graphics.drawable.Drawable)(_everthingnormal.getObject()));
mostCurrent._pnlizaberijezik.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
// A new pair of drawables and a new state list are built for each of the four rows instead of
// reusing the previous objects.
_everthingnormal = new ColorDrawable();
_everythingpressed = new ColorDrawable();
_everthingnormal.Initialize2(mostCurrent.themeModule._getlistbackcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_everythingpressed.Initialize2(mostCurrent.themeModule._gettextcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_d = new StateListDrawable();
_d.Initialize();
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_everythingpressed.getObject()));
_d.AddCatchAllState((android.graphics.drawable.Drawable)(_everthingnormal.getObject()));
mostCurrent._pnlprikazvesti.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_everthingnormal = new ColorDrawable();
_everythingpressed = new ColorDrawable();
_everthingnormal.Initialize2(mostCurrent.themeModule._getlistbackcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_everythingpressed.Initialize2(mostCurrent.themeModule._gettextcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_d = new StateListDrawable();
_d.Initialize();
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_everythingpressed.getObject()));
_d.AddCatchAllState((android.graphics.drawable.Drawable)(_everthingnormal.getObject()));
mostCurrent._pnlskladistenje.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_everthingnormal = new ColorDrawable();
_everythingpressed = new ColorDrawable();
_everthingnormal.Initialize2(mostCurrent.themeModule._getlistbackcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_everythingpressed.Initialize2(mostCurrent.themeModule._gettextcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_d = new StateListDrawable();
_d.Initialize();
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_everythingpressed.getObject()));
_d.AddCatchAllState((android.graphics.drawable.Drawable)(_everthingnormal.getObject()));
mostCurrent._pnlprikazilogotipe.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
return "";
}

/**
 * Applies modglobal._theme_value when it is nonzero; zero leaves the current theme in place.
 */
public void _onCreate() {
		if (modglobal._theme_value != 0) {
			setTheme(modglobal._theme_value);
		}
	}

    /**
     * Posted by onResume. It holds the instance weakly and raises activity_resume only if that
     * instance is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actpodesavanje current = actpodesavanje.mostCurrent;
            // A pause or a newer instance between posting and running makes this resume a no-op.
            if (current == null || current != activity.get()) {
                return;
            }
            actpodesavanje.processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actpodesavanje) Resume **");
            if (current != actpodesavanje.mostCurrent) {
                return;
            }
            actpodesavanje.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Raises activity_keypress, where a null or true result counts as handled. An unhandled back
     * key finishes the activity; other unhandled keys return false for the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code stored for the posted run on the back-key path.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) actpodesavanje.processBA.raiseEvent2(actpodesavanje.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                actpodesavanje.this.finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Lets one listener class serve every menu item; each instance carries the lower-cased event
     * name of its item.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender, and true marks the click as
            // consumed.
            actpodesavanje.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a nonzero width, then copies its measured height
     * and width into the layout params and calls afterFirstLayout once. It stops if the first
     * layout already ran or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (actpodesavanje.afterFirstLayout || actpodesavanje.mostCurrent == null) {
                return;
            }
            // Zero width means not measured yet, so it polls again rather than building views
            // against an empty size.
            if (actpodesavanje.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            actpodesavanje.mostCurrent.layout.getLayoutParams().height = actpodesavanje.mostCurrent.layout.getHeight();
            actpodesavanje.mostCurrent.layout.getLayoutParams().width = actpodesavanje.mostCurrent.layout.getWidth();
            // Set before the call, so any other pending poll returns at once.
            actpodesavanje.afterFirstLayout = true;
            actpodesavanje.mostCurrent.afterFirstLayout();
        }
    }
}
