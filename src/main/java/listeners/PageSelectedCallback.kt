package listeners

import androidx.viewpager2.widget.ViewPager2
import com.caltato.GlavniActivity

/** The main screen's page callback: the tab of the page shown is selected. */
class PageSelectedCallback(private val activity: GlavniActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tab = activity.binding.tabLayout.getTabAt(position)
        if (tab != null && !tab.isSelected) tab.select()
    }
}
