// Stand-in for a minified logging helper (o6.d_2) that the code calls with no arguments in its catch blocks.
package o6;

import android.util.Log;

public final class d_2 {
    private d_2() {
    }

    public static void h() {
        Log.w("exyuradio", "caught", new Throwable());
    }

    public static void m() {
        Log.w("exyuradio", "caught", new Throwable());
    }
}
