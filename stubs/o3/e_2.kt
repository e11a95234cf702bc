// Stand-in for ExoPlayer's minified BasePlayer (o3.e_2): clearMediaItems under its minified name.
package o3

interface e_2 : d2_2 {
    /** clearMediaItems */
    fun q() = clearMediaItems()
}
