// Stand-in for OkHttp's RealCall under its minified name: client.newCall(request) of okhttp3.
package ec;

import ac.w_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public final class h_2 {
    private final Call call;

    public h_2(w_2 client, Request request, boolean forWebSocket) {
        this.call = client.client.newCall(request);
    }

    /** enqueue(callback) */
    public void e(Callback callback) {
        call.enqueue(callback);
    }
}
