package v2

import com.caltato.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import z2.AppConstants

/**
 * The answer to an archive download: 1 = stations (android_stations_v1.zip), 3 = logos
 * (images_v1.zip). The archive is saved in the files folder and unpacked on the main thread; a
 * failed download opens the main screen with the data already stored.
 */
class DownloadCallback(private val activity: MainActivity, private val kind: Int) : Callback {
    private val archive = if (kind == 1) "android_stations_v1.zip" else "images_v1.zip"

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread { activity.openMainActivity() }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                FileOutputStream(File(AppConstants.filesPath, archive)).use { out -> response.body!!.byteStream().copyTo(out) }
            }
        } catch (e: IOException) {
            onFailure(call, e)
            return
        }
        activity.runOnUiThread {
            if (kind == 1) activity.extractStationsArchive() else activity.extractImagesArchive()
        }
    }
}
