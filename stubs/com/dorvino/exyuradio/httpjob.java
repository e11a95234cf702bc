// Stand-in for the B4A HttpJob class module: a GET on OkHttp in the background, then jobdone(job) on the target.
package com.dorvino.exyuradio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class httpjob {
    private static final OkHttpClient client = new OkHttpClient();
    private BA ba;
    private Object target;
    private String url;
    private byte[] body;
    private OkHttpClientWrapper.OkHttpRequest request = new OkHttpClientWrapper.OkHttpRequest();
    public String _jobname = "";
    public boolean _success;
    /** The names srvplayer reads (set together with _success and _jobname). */
    public boolean Success;
    public String JobName = "";

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.JobName = name;
        this.target = target;
        return "";
    }

    /** Sends the GET once the caller has set the request's headers and timeout (after this sub returns). */
    public String _download(String link) {
        url = link;
        BA.handler.post(() -> new Thread(this::run).start());
        return "";
    }

    public void setUrl(String link) {
        url = link;
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() {
        return request;
    }

    public OkHttpClientWrapper.OkHttpRequest getRequest() {
        return _getrequest();
    }

    private void run() {
        boolean ok = false;
        try {
            Request.Builder rb = new Request.Builder().url(url);
            for (Map.Entry<String, String> h : request.headers.entrySet()) rb.header(h.getKey(), h.getValue());
            OkHttpClient c = client.newBuilder().callTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
            try (Response r = c.newCall(rb.build()).execute()) {
                body = r.body().bytes();
                ok = r.isSuccessful();
            }
        } catch (Exception e) {
            BA.LogInfo("job " + _jobname + ": " + e);
        }
        final boolean success = ok;
        BA.handler.post(() -> {
            _success = Success = success;
            targetBA().raiseEvent(this, "jobdone", this);
        });
    }

    private BA targetBA() {
        try {
            java.lang.reflect.Field f = ((Class<?>) target).getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            return ba;
        }
    }

    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper w = new File.InputStreamWrapper();
        w.setObject(new ByteArrayInputStream(body));
        return w;
    }

    public String _getstring() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public String GetResponse() {
        return _getstring();
    }

    public String _release() {
        body = null;
        return "";
    }

    public void Release() {
        _release();
    }
}
