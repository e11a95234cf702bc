// Stand-in for OkHttp's OkHttpClient under its minified name; hands on to okhttp3.OkHttpClient.
package ac;

import okhttp3.OkHttpClient;

public final class w_2 {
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
}
