// Stand-in for ExoPlayer's minified media source type (s4.a_2): the served MediaSource.
package s4

typealias a_2 = com.google.android.exoplayer2.source.MediaSource
