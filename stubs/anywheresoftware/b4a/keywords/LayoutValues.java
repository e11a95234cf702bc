// Stand-in for B4A's LayoutValues: the screen's size in pixels and its scale.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    static LayoutValues of(DisplayMetrics dm) {
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** The diagonal in inches, at 160 pixels an inch per unit of scale. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
    }
}
