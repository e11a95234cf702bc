// Stand-in for ExoPlayer's minified Player (o3.d2_2): the served Player with its minified member names.
package o3

import com.google.android.exoplayer2.Player

interface d2_2 : Player {
    /** setPlayWhenReady */
    fun f(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

    /** prepare */
    fun b() = prepare()
}
