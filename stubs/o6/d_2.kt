// Stand-in for the minified no-argument helpers called in catch blocks (o6.d_2): each logs that an error was caught.
package o6

import android.util.Log

object d_2 {
    @JvmStatic
    fun h() {
        Log.w("ExYuRadio", "error caught and passed over")
    }

    @JvmStatic
    fun m() {
        Log.w("ExYuRadio", "error caught during teardown")
    }
}
