// Stand-in for OkHttp's RealCall under its minified name: client.newCall(request) of okhttp3
// (under the host setting, a ".example" host is asked in plain HTTP from the stand-in server).
package ec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

public final class h_2 {
    private final Call call;

    public h_2(OkHttpClient client, Request request, boolean forWebSocket) {
        this.call = client.newCall(request.newBuilder().url(StandInServer.address(request.url())).build());
    }

    /** enqueue(callback) */
    public void e(Callback callback) {
        call.enqueue(callback);
    }
}
