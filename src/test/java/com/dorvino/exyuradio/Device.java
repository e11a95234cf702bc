package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * The device's part for services under Robolectric, which only records startService/stopService:
 * a started service is created once and handed each start; a stopped one is destroyed.
 */
final class Device {
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();

    private Device() {
    }

    /** Starts and stops the services asked for so far; true when there was any. */
    static boolean serveServices() throws ClassNotFoundException {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        boolean any = false;
        for (Intent i; (i = app.getNextStartedService()) != null; any = true) {
            String name = i.getComponent().getClassName();
            ServiceController<? extends Service> c = running.get(name);
            if (c == null || c.get() == null) {
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create();
                running.put(name, c);
            }
            c.withIntent(i).startCommand(0, 1);
        }
        for (Intent i; (i = app.getNextStoppedService()) != null; any = true) {
            ServiceController<? extends Service> c = running.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        return any;
    }

    /** Runs the main thread and the services until nothing more is asked for. */
    static void settle() throws ClassNotFoundException {
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } while (serveServices());
    }

    /**
     * A new process of the app: no service runs and the runtime's and modules' static state is as
     * at class loading (Robolectric keeps classes loaded from one test to the next).
     */
    static void newProcess() throws Exception {
        running.clear();
        set(BA.class, "applicationContext", null);
        set(BA.class, "visibleActivities", 0);
        ((Map<?, ?>) get(BA.class, "pending")).clear();
        set(ServiceHelper.StarterHelper.class, "starterDone", false);
        ((List<?>) get(ServiceHelper.StarterHelper.class, "waiting")).clear();
        set(anywheresoftware.b4a.phone.Phone.PhoneWakeState.class, "partial", null);
        for (String m : new String[] {"main", "starter", "actdownload", "actglavna", "actpodesavanje", "srvplayer", "srvtajmer", "srvzvonialarm", "srvreminder"}) {
            for (Field f : Class.forName("com.dorvino.exyuradio." + m).getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                if (f.getName().equals("processBA") || f.getName().equals("mostCurrent")) f.set(null, null);
                else if (f.getName().equals("processGlobalsRun")) f.set(null, false);
                else if (f.getName().equals("isFirst")) f.set(null, true);
            }
        }
    }

    /** A new process whose starter service has run. */
    static void startStarter() throws Exception {
        newProcess();
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), starter.class));
        settle();
    }

    private static Object get(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
