// Stand-in for B4A's ColorDrawable: a rounded rectangle of one colour with a border.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<GradientDrawable> {
    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        d.setStroke(borderWidth, borderColor);
        setObject(d);
    }
}
