/*
 * Genres are read from tabela_genres by name; a genre's stations are those linked to its id in
 * tabela_connect, sorted by name.
 */
package fragmenti

import android.content.Context
import helpers.StationGroup
import helpers.StationStore

/** Page 1: the genres, each opening its stations. */
class ZanroviFragment : GroupPageFragment() {
    override fun loadGroups(context: Context) = StationStore.genres(context)

    override fun loadStations(context: Context, group: StationGroup) = StationStore.stationsOfGenre(context, group.id)
}
