package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import com.caltato.GlavniActivity

/** The main screen's page callback (kind 2): the tab of the page shown is selected. */
class c_2(kind: Int, private val activity: GlavniActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tab = activity.binding.tabLayout.getTabAt(position)
        if (tab != null && !tab.isSelected) tab.select()
    }
}
