// Stand-in for MainActivity's view binding (ActivityMainBinding) under the minified name it was merged into.
package android.support.v4.media;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class d_2 {
    /** root, imageView, imageView6, progressBar, root, txtObavestenje, txtObavestenje2, txtObavestenje3 */
    public final Object y, z, A, B, C, D, E, F;

    public d_2(ConstraintLayout root, ImageView imageView, ImageView imageView6, ProgressBar progressBar,
               ConstraintLayout layout, TextView txtObavestenje, TextView txtObavestenje2, TextView txtObavestenje3) {
        y = root;
        z = imageView;
        A = imageView6;
        B = progressBar;
        C = layout;
        D = txtObavestenje;
        E = txtObavestenje2;
        F = txtObavestenje3;
    }
}
