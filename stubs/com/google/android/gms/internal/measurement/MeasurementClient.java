// Stand-in for Firebase Analytics' internal measurement client: runs its tasks in place, sends nothing.
package com.google.android.gms.internal.measurement;

public final class MeasurementClient {
    public boolean collectionEnabled = true;

    /** enqueue(task) */
    public void f(Runnable task) {
        task.run();
    }
}
