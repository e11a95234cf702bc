package listeners

import com.caltato.GlavniActivity
import com.google.android.material.tabs.TabLayout

/** A selected tab shows its page. */
class TabSelectedListener(private val activity: GlavniActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (activity.binding.viewPager.currentItem != tab.position) activity.binding.viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
