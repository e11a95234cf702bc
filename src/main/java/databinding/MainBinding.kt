package databinding

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of activity_main that the start screen binds. */
class MainBinding(
    val root: ConstraintLayout,
    val imageView: ImageView,
    val imageView6: ImageView,
    val progressBar: ProgressBar,
    val layout: ConstraintLayout,
    val txtObavestenje: TextView,
    val txtObavestenje2: TextView,
    val txtObavestenje3: TextView,
)
