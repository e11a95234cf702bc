// Stand-in for media-compat's minified MediaMetadataCompat.Builder (s2.f_2; the int is R8's merge index): the served builder.
package s2

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat

class f_2(@Suppress("UNUSED_PARAMETER") mergeIndex: Int) {
    private val builder = MediaMetadataCompat.Builder()

    /** putString(key, value) */
    fun u(value: String, key: String): f_2 {
        builder.putString(key, value)
        return this
    }

    /** putBitmap */
    fun q(key: String, bitmap: Bitmap?): f_2 {
        builder.putBitmap(key, bitmap)
        return this
    }

    /** build */
    fun l(): MediaMetadataCompat = builder.build()
}
