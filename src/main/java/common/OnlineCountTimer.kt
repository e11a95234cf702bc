/*
 * Ticks once per INTERVAL_MS over a countdown of Long.MAX_VALUE, and onFinish calls start() again.
 * Each tick builds a StatistikaJson from the app name, package, platform, screen size, current
 * station id and version code, then posts it as JSON through the service's OkHttp client without
 * waiting for the answer.
 */
package common

import android.os.CountDownTimer
import android.util.Log
import com.caltato.ostalo.ServisPlayer
import com.caltato.ostalo.StatistikaJson
import com.google.gson.Gson
import helpers.StationInfo
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import z2.AppConstants

/**
 * While a station plays, tells the statistics server once a minute that this listener is online on
 * it (StatistikaJson), and reads back how many listeners are online.
 */
class OnlineCountTimer(private val service: ServisPlayer) : CountDownTimer(Long.MAX_VALUE, INTERVAL_MS) {
    override fun onTick(millisUntilFinished: Long) {
        val metrics = service.resources.displayMetrics
        val info = service.packageManager.getPackageInfo(service.packageName, 0)
        // The screen size goes as width x height in pixels, for example 1080x2340. StationInfo.id
        // is read at send time, so a station change shows up on the next tick.
        val statistics = StatistikaJson(
            AppConstants.appName(service),
            service.packageName,
            "android",
            "${metrics.widthPixels}x${metrics.heightPixels}",
            StationInfo.id,
            @Suppress("DEPRECATION") info.versionCode
        )
        val request = Request.Builder()
            .url(URL)
            .post(Gson().toJson(statistics).toRequestBody("application/json".toMediaType()))
            .build()
        // enqueue runs the call on OkHttp's own threads, so the tick does not block; a failure is
        // only logged, and the next tick simply sends again.
        service.httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "online count not sent", e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even if reading the body throws.
                response.use { Log.i(TAG, "online: " + it.body?.string()?.trim()) }
            }
        })
    }

    override fun onFinish() {
        start()
    }

    companion object {
        const val URL = "http://stream.station-data.example/online"
        const val INTERVAL_MS = 60_000L
        private const val TAG = "OnlineCountTimer"
    }
}
