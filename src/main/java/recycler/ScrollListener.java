package recycler;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

/** The equalizer's preset list: scrolling it needs nothing of the screen. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public ScrollListener(Activity activity) {
    }
}
