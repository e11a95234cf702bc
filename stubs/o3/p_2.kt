// Stand-in for ExoPlayer's minified PlaybackException (o3.p_2): the served class itself.
package o3

typealias p_2 = com.google.android.exoplayer2.PlaybackException
