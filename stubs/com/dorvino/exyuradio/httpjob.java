// Stand-in for the B4A HttpJob class module: a job (its name, request and result) that httputils2service runs, then jobdone(job) on the target.
package com.dorvino.exyuradio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class httpjob {
    private BA ba;
    private Object target;
    String url;
    private byte[] body;
    final OkHttpClientWrapper.OkHttpRequest request = new OkHttpClientWrapper.OkHttpRequest();
    public String _jobname = "";
    public boolean _success;

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    /** Submits the GET; it is sent once the caller has set the request's headers and timeout (after this sub returns). */
    public String _download(String link) {
        url = link;
        httputils2service.SubmitJob(this);
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() {
        return request;
    }

    /** The service's answer, on the main thread: the result is kept and jobdone raised on the target (once it runs). */
    void complete(boolean success, byte[] response) {
        body = response;
        _success = success;
        targetBA().raiseEventWhenResumed(this, "jobdone", this);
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

    public String _release() {
        body = null;
        return "";
    }
}
