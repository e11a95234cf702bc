// Stand-in for B4A's designer-script helpers: the views by designer name, scaled to the screen.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.Map;

public class LayoutBuilder {
    /** Designer sizes are for a 320 x 480 dip screen. */
    private static final double DESIGN_DIAGONAL = Math.sqrt(320 * 320 + 480 * 480);
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Grows (or shrinks) every view by rate x how much the screen's diagonal differs from the design's. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        LayoutValues lv = Common.GetDeviceLayoutValues(null);
        double diagonalDip = Math.sqrt((double) lv.Width * lv.Width + (double) lv.Height * lv.Height) / lv.Scale;
        double f = 1 + scaleRate * (diagonalDip / DESIGN_DIAGONAL - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * f));
            v.vw.setTop((int) (v.vw.getTop() * f));
            v.vw.setWidth((int) (v.vw.getWidth() * f));
            v.vw.setHeight((int) (v.vw.getHeight() * f));
        }
    }

    public static double getScreenSize() {
        return Common.GetDeviceLayoutValues(null).getApproximateScreenSize();
    }
}
