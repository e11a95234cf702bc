// Stand-in for viewbinding's ViewBindings under its minified name.
package m7;

import android.view.View;
import android.view.ViewGroup;

public final class y_2 {
    private y_2() {
    }

    /** findChildViewById: the view with this id below one of the root's children. */
    public static View f(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
