// Stand-in for ExoPlayer's minified Player.Listener (o3.b2): hands the served listener's events to the minified names.
package o3

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata

interface b2 : Player.Listener {
    /** onPlayerError */
    fun f(error: p_2) {}

    /** onIsPlayingChanged */
    fun Q(isPlaying: Boolean) {}

    /** onMetadata */
    fun K(metadata: i4.b_2) {}

    override fun onPlayerError(error: PlaybackException) = f(error)

    override fun onIsPlayingChanged(isPlaying: Boolean) = Q(isPlaying)

    override fun onMetadata(metadata: Metadata) = K(metadata)
}
