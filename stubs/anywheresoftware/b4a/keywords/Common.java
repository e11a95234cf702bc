// Stand-in for the B4A keywords (Common): constants, calls between components, timers, logs, bitmaps.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.lang.reflect.Field;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final B4AApplication Application = new B4AApplication();
    public static final Colors Colors = new Colors();

    /** The component's class: a module's getObject(), a Class, or a class name in the app's package. */
    private static Intent intentFor(Context ctx, Object component) {
        if (component instanceof Intent) return (Intent) component;
        if (component instanceof Class) return new Intent(ctx, (Class<?>) component);
        String name = String.valueOf(component);
        return new Intent().setClassName(ctx, name.contains(".") ? name : ctx.getPackageName() + "." + name.toLowerCase(BA.cul));
    }

    private static Object staticOf(Intent intent, String field) {
        try {
            Field f = Class.forName(intent.getComponent().getClassName()).getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static BA processBAOf(Intent intent) {
        return (BA) staticOf(intent, "processBA");
    }

    private static Context contextOf(BA ba) {
        return ba != null && ba.activity != null ? ba.activity : BA.applicationContext;
    }

    public static void StartActivity(BA ba, Object activity) {
        Context ctx = contextOf(ba);
        Intent i = intentFor(ctx, activity);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(intentFor(BA.applicationContext, service));
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(intentFor(BA.applicationContext, service));
    }

    private static android.app.PendingIntent scheduled(Object service) {
        return android.app.PendingIntent.getService(BA.applicationContext, 0, intentFor(BA.applicationContext, service),
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
    }

    /** Starts the service at the time (ticks) through the AlarmManager; duringSleep wakes the device for it. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        android.app.AlarmManager am = (android.app.AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? android.app.AlarmManager.RTC_WAKEUP : android.app.AlarmManager.RTC, time, scheduled(service));
    }

    public static void CancelScheduledService(BA ba, Object service) {
        ((android.app.AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE)).cancel(scheduled(service));
    }

    /** True while the component is not running or is paused. */
    public static boolean IsPaused(BA ba, Object component) {
        BA target = processBAOf(intentFor(BA.applicationContext, component));
        return target == null || target.isActivityPaused();
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    /**
     * Runs the sub once the main thread is free. A service that doesn't run is started first; an
     * activity that doesn't exist is started when another activity of the app shows; either way the
     * call waits until the component runs (leaves its pause).
     */
    private static void callSubDelayed(BA ba, Object component, final String sub, final Object... args) {
        final Intent intent = intentFor(BA.applicationContext, component);
        BA target = processBAOf(intent);
        final String cls = intent.getComponent().getClassName();
        Runnable call = () -> processBAOf(intent).raiseEvent2(null, true, sub, false, args);
        if (target != null && !target.isActivityPaused()) {
            BA.handler.post(call);
            return;
        }
        BA.queueCall(cls, call);
        if (staticOf(intent, "mostCurrent") != null) return;
        try {
            if (Service.class.isAssignableFrom(Class.forName(cls))) StartService(ba, intent);
            else if (BA.isAnyActivityVisible()) StartActivity(ba, intent);
        } catch (ClassNotFoundException e) {
            Log.w("B4A", "CallSubDelayed: no component " + cls);
        }
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub sub, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, new Object[0]);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }, ms);
    }

    public static class DialogResponse {
        public static final int CANCEL = -3;
    }

    /** A list dialog; the chosen index (or DialogResponse.CANCEL) is raised as inputlist_result. */
    public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
        CharSequence[] names = new CharSequence[items.getSize()];
        for (int i = 0; i < names.length; i++) names[i] = BA.ObjectToCharSequence(items.Get(i));
        Context ctx = ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null
                ? ba.sharedProcessBA.activityBA.get().activity : BA.applicationContext;
        new android.app.AlertDialog.Builder(ctx).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(names, checkedItem, (d, which) -> {
                    d.dismiss();
                    ba.raiseEvent(null, "inputlist_result", which);
                })
                .setOnCancelListener(d -> ba.raiseEvent(null, "inputlist_result", DialogResponse.CANCEL))
                .show();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject((ba.processBA != null ? ba.processBA : ba).getLastException());
        return e;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.Initialize();
        for (Object o : items) list.Add(o);
        return list;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return LayoutValues.of(BA.applicationContext.getResources().getDisplayMetrics());
    }

    /** Loads an image scaled to the given size (inside it, when keepRatio). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepRatio) throws java.io.IOException {
        Bitmap b;
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            b = BitmapFactory.decodeStream(in);
        }
        if (b == null) throw new java.io.IOException("Not an image: " + fileName);
        if (keepRatio) {
            float f = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
            width = Math.max(1, Math.round(b.getWidth() * f));
            height = Math.max(1, Math.round(b.getHeight() * f));
        }
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(Bitmap.createScaledBitmap(b, width, height, true));
        return w;
    }
}
