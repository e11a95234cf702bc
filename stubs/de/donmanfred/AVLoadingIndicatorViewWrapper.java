// Stand-in for the AVLoadingIndicatorView wrapper: the loading spinner is a ProgressBar (the designer's custom view).
package de.donmanfred;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AVLoadingIndicatorViewWrapper extends ViewWrapper<ProgressBar> {
    private int indicatorId;

    /** The animation style; a ProgressBar has one, so the id is only kept. */
    public void setIndicatorId(int id) {
        indicatorId = id;
    }

    public void setIndicatorColor(int color) {
        getObject().setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
