package player

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Starts and stops the player service. The start intent carries the station as the changeStation
 * broadcast does (stationName, stationStream, stationPlay = "play").
 */
object PlayerCommands {
    private const val SERVICE = "com.caltato.ostalo.ServisPlayer"

    fun start(context: Context, name: String, stream: String) {
        val intent = Intent().setClassName(context, SERVICE)
            .putExtra("stationName", name)
            .putExtra("stationStream", stream)
            .putExtra("stationPlay", "play")
        ContextCompat.startForegroundService(context, intent)
    }

    fun stop(context: Context) {
        context.stopService(Intent().setClassName(context, SERVICE))
    }
}
