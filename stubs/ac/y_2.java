// Stand-in for OkHttp's Request.Builder under its minified name; hands on to okhttp3.Request.Builder.
package ac;

import okhttp3.Request;

public final class y_2 {
    private final Request.Builder builder = new Request.Builder();

    /** url(String) */
    public y_2 d(String url) {
        builder.url(url);
        return this;
    }

    /** header(name, value) */
    public y_2 b(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** build() */
    public Request a() {
        return builder.build();
    }
}
