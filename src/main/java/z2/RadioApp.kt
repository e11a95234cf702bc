package z2

import android.app.Application

/** The application: readies the app's services before any screen starts. */
class RadioApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppServices.init(this) // k3
    }
}
