// Stand-in for media-compat's minified MediaSessionCompat (u_2): the served session with its minified member names.
package android.support.v4.media.session

import android.content.Context
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat

class u_2(context: Context) : MediaSessionCompat(context, "ServisPlayer") {
    /** setActive */
    fun P(active: Boolean) = setActive(active)

    /** release */
    fun N() = release()

    /** setCallback */
    fun R(callback: MediaSessionCompat.Callback?, handler: Handler?) = setCallback(callback, handler)

    /** setMetadata */
    fun S(metadata: MediaMetadataCompat?) = setMetadata(metadata)
}
