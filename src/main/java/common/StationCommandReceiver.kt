package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caltato.ostalo.ServisPlayer

/**
 * The player service's receiver for the app's own broadcasts: "changeStation" plays or stops the station in its extras, "ugasiServis" ends the service.
 */
class StationCommandReceiver(private val service: ServisPlayer) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            service.packageName + ".changeStation" -> service.playStation(
                intent.getStringExtra("stationName") ?: ServisPlayer.stationName,
                intent.getStringExtra("stationStream") ?: ServisPlayer.stationStream,
                intent.getStringExtra("stationPlay") == "play"
            )
            service.packageName + ".ugasiServis" -> service.stopSelf()
        }
    }
}
