// Plain stand-in for ExoPlayer's cast extension CastPlayer (t3.e_2), which isn't served: with no cast session it offers no commands, so nothing plays on it.
package t3

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import o6.b_2

class e_2(val b: b_2) : SimpleBasePlayer(Looper.getMainLooper()) {
    /** the session availability listener */
    var k: i_2? = null

    fun setSessionAvailabilityListener(listener: i_2?) {
        k = listener
    }

    val isCastSessionAvailable: Boolean
        get() = b.isCastSessionAvailable

    override fun getState(): State {
        val commands = if (isCastSessionAvailable) {
            Player.Commands.Builder().addAllCommands().build()
        } else {
            Player.Commands.EMPTY
        }
        return State.Builder().setAvailableCommands(commands).build()
    }

    override fun handleRelease(): ListenableFuture<*> {
        k = null
        return Futures.immediateVoidFuture()
    }
}
