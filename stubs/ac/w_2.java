// Stand-in for OkHttp's OkHttpClient under its minified name; hands on to okhttp3.OkHttpClient.
package ac;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class w_2 implements Call.Factory {
    public final OkHttpClient client;

    public w_2(v_2 builder) {
        this(builder.builder.build());
    }

    w_2(OkHttpClient client) {
        this.client = client;
    }

    /** newBuilder() */
    public v_2 a() {
        return new v_2(client.newBuilder());
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
