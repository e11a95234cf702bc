package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caltato.ostalo.ServisPlayer

/**
 * The player service's system receivers: 0 pauses when the audio becomes noisy (headphones out),
 * 1 takes the minute tick, which the service registers only to be kept running; it needs no work.
 */
class PlayerReceiver(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 0 && context is ServisPlayer) {
            context.playStation(ServisPlayer.stationName, ServisPlayer.stationStream, false)
        }
    }
}
