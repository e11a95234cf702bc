// Stand-in for ExoPlayer's minified MediaSessionConnector (u3.d_2): the served class itself.
package u3

typealias d_2 = com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
