// Stand-in for the B4A HttpUtils2 service module; for now only its name (httpjob and the download work are issue 9).
package com.dorvino.exyuradio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class httputils2service extends Service {
    public static Class<?> getObject() {
        return httputils2service.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
