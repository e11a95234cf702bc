// Stand-in for B4A's activity root view: a FrameLayout the layouts are loaded into.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
    public BALayout(Context context) {
        super(context);
    }

    /** The views are sized from the display metrics (LayoutValues), so the scale needs no keeping here. */
    public static void setDeviceScale(float scale) {
    }
}
