/*
 * Hands the main screen's ViewPager2 a new fragment for each page position, while
 * FragmentStateAdapter keeps and restores their state across swipes.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import fragmenti.FavoritiFragment
import fragmenti.IstorijaFragment
import fragmenti.SlusateFragment
import fragmenti.ZanroviFragment
import fragmenti.ZemljeFragment

/** The main screen's pages, in tab order: countries, genres, history, favourites, now listening. */
class GlavniPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val count: Int) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * The caller's count, not the five cases below, decides how many pages exist; positions from 4
     * up all get the now-listening page.
     */
    override fun getItemCount() = count

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ZemljeFragment()
        1 -> ZanroviFragment()
        2 -> IstorijaFragment()
        3 -> FavoritiFragment()
        else -> SlusateFragment()
    }
}
