// Stand-in for viewbinding's ViewBindings under a readable name.
package m7;

import android.view.View;

public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return y_2.f(rootView, id);
    }
}
