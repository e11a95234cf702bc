// Stand-in for B4A's Timer: raises <event>_tick every interval while enabled, on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent2(Timer.this, true, event + "_tick", false);
        }
    };

    public void Initialize(BA ba, String event, long interval) {
        this.ba = ba;
        this.event = event.toLowerCase(BA.cul);
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        BA.handler.removeCallbacks(tick);
        if (enabled) BA.handler.postDelayed(tick, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled) {
            BA.handler.removeCallbacks(tick);
            BA.handler.postDelayed(tick, interval);
        }
    }
}
