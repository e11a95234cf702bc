// Stand-in for ExoPlayer's minified ExoPlayer.Builder (o3.t_2): holds the served builder.
package o3

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

class t_2(context: Context) {
    val builder: ExoPlayer.Builder = ExoPlayer.Builder(context)
}
