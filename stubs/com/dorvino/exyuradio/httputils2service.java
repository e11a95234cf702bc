// Stand-in for the B4A HttpUtils2 service module: runs the jobs' GETs on OkHttp in the background and hands each result back to its job.
package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import anywheresoftware.b4a.BA;
import java.net.ProxySelector;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

public class httputils2service extends Service {
    private static final OkHttpClient client = new OkHttpClient();

    public static Class<?> getObject() {
        return httputils2service.class;
    }

    /** Sends the job's GET after the calling sub returns; the job completes on the main thread (success: a 2xx answer). */
    static void SubmitJob(final httpjob job) {
        BA.handler.post(() -> new Thread(() -> {
            byte[] body = null;
            boolean ok = false;
            try {
                Request.Builder rb = new Request.Builder().url(StandInServer.address(HttpUrl.get(job.url)));
                for (Map.Entry<String, String> h : job.request.headers.entrySet()) rb.header(h.getKey(), h.getValue());
                // the proxy selector of now: the host setting's may have been installed after the client was made
                OkHttpClient c = client.newBuilder().proxySelector(ProxySelector.getDefault())
                        .callTimeout(job.request.timeout, TimeUnit.MILLISECONDS).build();
                try (Response r = c.newCall(rb.build()).execute()) {
                    body = r.body().bytes();
                    ok = r.isSuccessful();
                }
            } catch (Exception e) {
                BA.LogInfo("job " + job._jobname + ": " + e);
            }
            final byte[] result = body;
            final boolean success = ok;
            BA.handler.post(() -> job.complete(success, result));
        }).start());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
