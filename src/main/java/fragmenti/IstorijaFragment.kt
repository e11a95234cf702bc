/*
 * Gives the shared list page the history from StationStore, the historyState it follows, and the
 * key of its empty-list text.
 */
package fragmenti

import android.content.Context
import helpers.StationStore
import state.AppContainer

/** Page 2: the stations chosen last, newest first. */
class IstorijaFragment : StationListFragment() {
    override val emptyKey = "istorija_je_prazna"

    override fun load(context: Context) = StationStore.history(context)

    override fun changes() = AppContainer.getInstance().historyState
}
