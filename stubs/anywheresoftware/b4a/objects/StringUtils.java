// Stand-in for B4A's StringUtils: the height a text takes in a TextView at its width.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        ViewWrapper<TextView> w = new ViewWrapper<>();
        w.setObject(view);
        int width = Math.max(1, w.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        return layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
    }
}
