package common

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * The HTTP source under the player's data sources. Stations often redirect between http and https,
 * which plain HTTP sources treat as an error, so such redirects are followed.
 */
class StreamErrorHandler(@Suppress("UNUSED_PARAMETER") context: Context) : DataSource.Factory {
    private val http = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

    override fun createDataSource(): DataSource = http.createDataSource()
}
