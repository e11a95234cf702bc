// Stand-in for ExoPlayer's minified ExoPlayerImpl (o3.g0_2): the served ExoPlayer that the builder builds.
package o3

import com.google.android.exoplayer2.ExoPlayer

class g0_2 private constructor(player: ExoPlayer) : ExoPlayer by player, e_2 {
    constructor(builder: t_2) : this(builder.builder.build())

    /** setVolume */
    fun X(volume: Float) = setVolume(volume)
}
