// Stand-in for ExoPlayer's minified DefaultDataSource.Factory (p5.u_2): the served class itself.
package p5

typealias u_2 = com.google.android.exoplayer2.upstream.DefaultDataSource.Factory
