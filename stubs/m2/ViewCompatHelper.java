// Stand-in for R8's API-26 outline of a seek bar call (its folded constant: the lowest position, 0).
package m2;

import android.os.Build;
import android.widget.AbsSeekBar;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static void applyCompat(AbsSeekBar bar) {
        bar.setMin(0);
    }
}
