// Stand-in for OkHttp's minified OkHttpClient (ac.w_2): the served client the builder builds.
package ac

import okhttp3.Call
import okhttp3.OkHttpClient

class w_2 private constructor(client: OkHttpClient) : Call.Factory by client {
    constructor(builder: v_2) : this(builder.builder.build()) // k2
}
