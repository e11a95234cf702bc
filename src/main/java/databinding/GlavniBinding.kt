package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout

/** The views of activity_glavni that the main screen uses. */
class GlavniBinding(
    val root: ConstraintLayout,
    val adViewContainer: AdView,
    val castDugme: MediaRouteButton,
    val imgMenuTopMenu: ImageView,
    val imgMenuTopSearch: ImageView,
    val imgMenuTopShare: ImageView,
    val imgPretragaBack: ImageView,
    val imgUniverzalnaBack: ImageView,
    val layPretraga: LinearLayout,
    val layUniverzalna: LinearLayout,
    val rvPretraga: RecyclerView,
    val rvUniverzalna: RecyclerView,
    val srcPretraga: SearchView,
    val tabLayout: TabLayout,
    val textView: TextView,
    val txtUniverzalna: TextView,
    val view: View,
    val viewPager: ViewPager2,
    val viewPretraga: View,
    val viewTop: View
)
