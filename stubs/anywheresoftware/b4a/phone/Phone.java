// Stand-in for B4A's Phone library: only the wake lock (PhoneWakeState) is used.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;
import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneWakeState {
        private static PowerManager.WakeLock partial;

        public void PartialLock(BA ba) {
            if (partial == null) {
                PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
                partial = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "b4a:partial");
            }
            if (!partial.isHeld()) partial.acquire();
        }

        public static void ReleasePartialLock() {
            if (partial != null && partial.isHeld()) partial.release();
        }
    }
}
