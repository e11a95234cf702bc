package z2;

import android.app.Application;

/** The application: sets up the app's services when the process starts. */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppServices.init(this);
    }
}
