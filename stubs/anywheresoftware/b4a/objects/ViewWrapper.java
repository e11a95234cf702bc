// Stand-in for B4A's view wrapper: position and size as the view's margins and layout size in pixels.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private ViewGroup.MarginLayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (!(p instanceof ViewGroup.MarginLayoutParams)) {
            p = p == null ? new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new ViewGroup.MarginLayoutParams(p);
            getObject().setLayoutParams(p);
        }
        return (ViewGroup.MarginLayoutParams) p;
    }

    private void apply() {
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    public int getLeft() {
        return lp().leftMargin;
    }

    public void setLeft(int left) {
        lp().leftMargin = left;
        apply();
    }

    /** The top set; a view anchored to its parent's bottom (layout_gravity bottom) has the one laid out. */
    public int getTop() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof FrameLayout.LayoutParams && (((FrameLayout.LayoutParams) p).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) return getObject().getTop();
        return lp().topMargin;
    }

    public void setTop(int top) {
        lp().topMargin = top;
        apply();
    }

    /** The size set (layout or code), else the laid-out size. */
    public int getWidth() {
        return lp().width >= 0 ? lp().width : getObject().getWidth();
    }

    public void setWidth(int width) {
        lp().width = width;
        apply();
    }

    public int getHeight() {
        return lp().height >= 0 ? lp().height : getObject().getHeight();
    }

    public void setHeight(int height) {
        lp().height = height;
        apply();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }
}
