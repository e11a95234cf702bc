// Stand-in for the B4A runtime context: a component's sub table, events raised by name, Wait For and Sleep.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    private static int visibleActivities;

    public final Context context;
    public final String className;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Activity activity;
    public Service service;
    private final boolean isActivity;
    private Exception lastException;
    private static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<>();

    /** State one component's process BA shares with its activity BA. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        final ArrayList<Waiting> waiting = new ArrayList<>();
    }

    /** A Wait For: the event (lower case), the sub it resumes, the sender it waits for (null: any). */
    private static class Waiting {
        final String event;
        final ResumableSub sub;
        final Object sender;

        Waiting(String event, ResumableSub sub, Object sender) {
            this.event = event;
            this.sub = sub;
            this.sender = sender;
        }
    }

    /** A sub that stops at Wait For or Sleep and goes on in resume. */
    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String pkg, String cls) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = cls;
        if (applicationContext == null) applicationContext = context.getApplicationContext();
        if (context instanceof Activity) activity = (Activity) context;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        htSubs = processBA == null ? new HashMap<>() : processBA.htSubs;
        boolean a;
        try {
            a = Activity.class.isAssignableFrom(Class.forName(cls));
        } catch (ClassNotFoundException e) {
            a = false;
        }
        isActivity = a;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    /** Every declared method named _xxx becomes the sub "xxx" (lower case). */
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs.get(hook);
        if (m == null) return false;
        return Boolean.TRUE.equals(invoke(m, target, args == null ? new Object[0] : args));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A Wait For on the event takes it first; otherwise the sub of that name runs (not while paused unless allowed). */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        String name = event.toLowerCase(cul);
        for (Waiting w : sharedProcessBA.waiting) {
            if (w.event.equals(name) && (w.sender == null || w.sender == sender)) {
                sharedProcessBA.waiting.remove(w);
                resumeSub(w.sub, params);
                return null;
            }
        }
        Method m = htSubs.get(name);
        if (m == null) {
            if (throwIfMissing) throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        if (sharedProcessBA.paused && !allowDuringPause) {
            LogInfo("ignoring event (paused): " + name);
            return null;
        }
        return invoke(m, null, params == null ? new Object[0] : params);
    }

    /** A job's or a library's answer: raised now or, while this activity is paused, once it resumes. */
    public void raiseEventWhenResumed(Object sender, String event, Object... params) {
        if (isActivity && sharedProcessBA.paused) queueCall(className, () -> raiseEvent(sender, event, params));
        else raiseEvent(sender, event, params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int tag, String event, boolean allowDuringPause, Object[] params) {
        handler.post(() -> raiseEvent2(sender, allowDuringPause, event, false, params));
    }

    private Object invoke(Method m, Object target, Object[] args) {
        try {
            m.setAccessible(true);
            Object[] a = m.getParameterTypes().length == 0 ? new Object[0] : args;
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, a);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    void resumeSub(ResumableSub sub, Object[] result) {
        try {
            sub.resume(this, result);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Wait For: the next raise of the event (from the sender, when one is given) resumes the sub. */
    public void waitFor(String event, ResumableSub sub, Object sender) {
        sharedProcessBA.waiting.add(new Waiting(event.toLowerCase(cul), sub, sender));
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.paused;
    }

    /** Leaving the pause runs the calls queued for this component (CallSubDelayed). */
    public void setActivityPaused(boolean paused) {
        if (isActivity && sharedProcessBA.paused != paused) visibleActivities += paused ? -1 : 1;
        sharedProcessBA.paused = paused;
        final ArrayList<Runnable> calls = paused ? null : pending.remove(className);
        if (calls != null) handler.post(() -> { for (Runnable r : calls) r.run(); });
    }

    public static boolean isAnyActivityVisible() {
        return visibleActivities > 0;
    }

    /** Queues a call until the component (class name) leaves its pause. */
    public static void queueCall(String cls, Runnable call) {
        pending.computeIfAbsent(cls, k -> new ArrayList<>()).add(call);
    }

    /**
     * Empty in this stub, so results are dropped; B4A's runtime hands them to the callback
     * registered through its startActivityForResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        DecimalFormat f = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(cul));
        return f.format(d);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    /** Select Case: the index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (o instanceof Number && values[i] instanceof Number
                    ? ((Number) o).doubleValue() == ((Number) values[i]).doubleValue() : String.valueOf(o).equals(String.valueOf(values[i]))) return i;
        }
        return -1;
    }
}
