// Stand-in for ExoPlayer's minified Metadata (i4.b_2): the served class itself.
package i4

typealias b_2 = com.google.android.exoplayer2.metadata.Metadata
