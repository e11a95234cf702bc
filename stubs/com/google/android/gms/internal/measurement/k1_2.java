// Stand-in for Firebase Analytics' internal "set measurement enabled" task under its minified name.
package com.google.android.gms.internal.measurement;

public final class k1_2 implements Runnable {
    private final MeasurementClient client;
    private final boolean enabled;

    public k1_2(MeasurementClient client, boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
