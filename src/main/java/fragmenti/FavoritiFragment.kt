/*
 * Gives the shared list page its favourites from StationStore, the favoriteState it follows, and
 * the key of its empty-list text.
 */
package fragmenti

import android.content.Context
import helpers.StationStore
import state.AppContainer

/** Page 3: the favourite stations. */
class FavoritiFragment : StationListFragment() {
    override val emptyKey = "nema_omiljenih_stanica"

    override fun load(context: Context) = StationStore.favorites(context)

    override fun changes() = AppContainer.getInstance().favoriteState
}
