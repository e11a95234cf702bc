/*
 * Countries are read from tabela_states by ordinance, then name; a country's stations match its id
 * in country_id and are sorted the same way.
 */
package fragmenti

import android.content.Context
import helpers.StationGroup
import helpers.StationStore

/** Page 0: the countries, each opening its stations. */
class ZemljeFragment : GroupPageFragment() {
    override fun loadGroups(context: Context) = StationStore.countries(context)

    override fun loadStations(context: Context, group: StationGroup) = StationStore.stationsOfCountry(context, group.id)
}
