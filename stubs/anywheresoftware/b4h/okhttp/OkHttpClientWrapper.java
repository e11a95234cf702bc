// Stand-in for B4A's OkHttp library: the request of an HttpJob (headers and timeout).
package anywheresoftware.b4h.okhttp;

import java.util.LinkedHashMap;

public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        public int timeout = 30000;

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }
    }
}
