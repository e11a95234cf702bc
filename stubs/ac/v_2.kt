// Stand-in for OkHttp's minified OkHttpClient.Builder (ac.v_2): holds the served builder.
package ac

import okhttp3.OkHttpClient

class v_2 {
    val builder: OkHttpClient.Builder = OkHttpClient.Builder() // k2
}
