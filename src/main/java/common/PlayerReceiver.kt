package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caltato.ostalo.ServisPlayer

/**
 * The player service's system receivers: 0 pauses when the audio becomes noisy (headphones out), by
 * the app's own "changeStation" stop broadcast that the service handles; 1 takes the minute tick,
 * which the service registers only to be kept running; it needs no work.
 */
class PlayerReceiver(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 0) {
            context.sendBroadcast(
                Intent(context.packageName + ".changeStation")
                    .setPackage(context.packageName)
                    .putExtra("stationName", ServisPlayer.stationName)
                    .putExtra("stationStream", ServisPlayer.stationStream)
                    .putExtra("stationPlay", "stop")
            )
        }
    }
}
