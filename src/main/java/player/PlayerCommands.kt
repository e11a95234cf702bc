package player

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.caltato.ostalo.ServisPlayer

/** Starts and stops the player service; a started service plays the station it is given here. */
object PlayerCommands {
    fun start(context: Context, name: String, stream: String) {
        ServisPlayer.stationName = name
        ServisPlayer.stationStream = stream
        ContextCompat.startForegroundService(context, Intent(context, ServisPlayer::class.java))
    }

    fun stop(context: Context) {
        context.stopService(Intent(context, ServisPlayer::class.java))
    }
}
