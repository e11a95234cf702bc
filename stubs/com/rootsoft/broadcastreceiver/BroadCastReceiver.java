// Stand-in for the BroadCastReceiver library: a receiver registered at run time that raises <event>_onreceive(action, intent).
package com.rootsoft.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import anywheresoftware.b4a.BA;

/**
 * Initialize must run first, since onReceive raises <event>_onreceive(action, intent) through its
 * BA; registration caps the priority below SYSTEM_HIGH_PRIORITY.
 */
public class BroadCastReceiver {
    private BA ba;
    private String event;
    private int priority;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ba.raiseEvent2(BroadCastReceiver.this, true, event + "_onreceive", false, intent.getAction(), intent);
        }
    };

    public void Initialize(BA ba, String event) {
        this.ba = ba;
        this.event = event.toLowerCase(BA.cul);
    }

    public void SetPriority(int priority) {
        this.priority = priority;
    }

    public void registerReceiver(String action) {
        IntentFilter filter = new IntentFilter(action);
        filter.setPriority(Math.min(priority, IntentFilter.SYSTEM_HIGH_PRIORITY - 1));
        if (android.os.Build.VERSION.SDK_INT >= 33) BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else BA.applicationContext.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver() {
        BA.applicationContext.unregisterReceiver(receiver);
    }
}
