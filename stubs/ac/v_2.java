// Stand-in for OkHttp's OkHttpClient.Builder under its minified name; hands on to okhttp3.OkHttpClient.Builder.
package ac;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class v_2 {
    /** retryOnConnectionFailure, applied by {@link #a()}. */
    public boolean f = true;
    final OkHttpClient.Builder builder;

    public v_2() {
        this(new OkHttpClient.Builder());
    }

    v_2(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    /** connectTimeout(60, unit): the minified call lost its constant. */
    public v_2 c(TimeUnit unit) {
        builder.connectTimeout(60L, unit);
        return this;
    }

    /** readTimeout(60, unit): the minified call lost its constant. */
    public v_2 b(TimeUnit unit) {
        builder.readTimeout(60L, unit);
        return this;
    }

    /** writeTimeout */
    public v_2 d(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    /** callTimeout */
    public v_2 f(long timeout, TimeUnit unit) {
        builder.callTimeout(timeout, unit);
        return this;
    }

    /** build() */
    public w_2 a() {
        builder.retryOnConnectionFailure(f);
        return new w_2(builder.build());
    }
}
