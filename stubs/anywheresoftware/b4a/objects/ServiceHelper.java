// Stand-in for B4A's service helper: foreground state, and the starter service running before any other component.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= 29) service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
        else service.startForeground(id, notification);
    }

    public void StopForeground(int id) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /** No automatic foreground notification is shown here, so there is none to stop. */
    public void StopAutomaticForeground() {
    }

    /** The starter service (the component named "starter") runs first; the others wait for it. */
    public static class StarterHelper {
        private static boolean starterDone;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        private static void startStarter(Context ctx) {
            ctx.startService(new Intent().setClassName(ctx, ctx.getPackageName() + ".starter"));
        }

        /** True when the starter already ran; otherwise it is started and the activity goes on after it. */
        public static boolean startFromActivity(android.app.Activity activity, BA ba, Runnable afterStarter, boolean service) {
            if (starterDone) return true;
            waiting.add(afterStarter);
            startStarter(activity);
            return false;
        }

        /** Runs the activity's code after the starter: posted now when it ran, else once it has. */
        public static void runAfterStarter(android.app.Activity activity, BA ba, Runnable code) {
            if (startFromActivity(activity, ba, code, false)) BA.handler.post(code);
        }

        /** True when the service may create now; false when the starter must run first. */
        public static boolean startFromServiceCreate(BA ba, boolean service) {
            if (starterDone) return true;
            startStarter(BA.applicationContext);
            return false;
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!starterDone) return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The starter has created: what waited for it runs now, in order. */
        public static void runWaitForLayouts() {
            starterDone = true;
            ArrayList<Runnable> run = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : run) r.run();
        }

        /** The start intent, or the intent a receiver handed on in the extra b4a_internal_intent. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            Intent inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(inner != null ? inner : intent == null ? new Intent() : intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> ba) {
            context.startService(intent);
        }
    }
}
