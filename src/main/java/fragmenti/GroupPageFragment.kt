/*
 * Subclasses supply only the groups and each group's stations; this class shows them in two
 * RecyclerViews, rvGrupe and rvStanice, that share one layout. open fills the station list and
 * swaps which list is visible. reload refreshes the groups and, if a group is still shown, reloads
 * its stations too. Both adapters report taps through one wrapper, which first sets the playlist
 * and then passes the tap to the host activity.
 */
package fragmenti

import adapters.StationAdapter
import adapters.StationListListener
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvino.exyuradio.R
import helpers.PlayList
import helpers.StationData
import helpers.StationGroup
import z2.AppConstants

/**
 * A page listing groups (countries or genres); a tapped group opens its stations in the
 * sub-list layUniverzalna over the group list (mainView). Back closes it (GlavniActivity.onKeyDown).
 */
abstract class GroupPageFragment : Fragment(R.layout.fragment_grupe), StationPage {
    lateinit var layUniverzalna: View
    private lateinit var groupList: RecyclerView
    private lateinit var stationList: RecyclerView
    private lateinit var title: TextView
    /**
     * The adapters hold these very lists, so they are only cleared and refilled in place, never
     * replaced.
     */
    private val groups = ArrayList<Any>()
    private val stations = ArrayList<Any>()
    /**
     * Kept after the sub-list is closed; reload reopens the group only while layUniverzalna is
     * still visible.
     */
    private var openGroup: StationGroup? = null

    abstract fun loadGroups(context: Context): List<StationGroup>

    abstract fun loadStations(context: Context, group: StationGroup): List<Any>

    fun mainView(): View = groupList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layUniverzalna = view.findViewById(R.id.layUniverzalna)
        groupList = view.findViewById(R.id.rvGrupe)
        stationList = view.findViewById(R.id.rvStanice)
        title = view.findViewById(R.id.txtGrupa)
        // The host activity must implement StationListListener; otherwise this cast throws.
        val host = requireActivity() as StationListListener
        // A station tapped here makes this sub-list the playlist
        val pick = object : StationListListener {
            override fun refreshList(station: StationData, tag: String) {
                PlayList.stations = stations
                host.refreshList(station, tag)
            }
        }
        groupList.layoutManager = LinearLayoutManager(context)
        groupList.adapter = StationAdapter("rvGrupe", groups, pick, AppConstants.filesPath) { open(it) }
        stationList.layoutManager = LinearLayoutManager(context)
        stationList.adapter = StationAdapter("rvStanice", stations, pick, AppConstants.filesPath)
        reload()
    }

    private fun open(group: StationGroup) {
        openGroup = group
        title.text = group.name
        stations.clear()
        stations.addAll(loadStations(requireContext(), group))
        stationList.adapter?.notifyDataSetChanged()
        // Using INVISIBLE rather than GONE keeps the group list laid out, so it reappears as it
        // was when the sub-list is hidden.
        groupList.visibility = View.INVISIBLE
        layUniverzalna.visibility = View.VISIBLE
    }

    override fun reload() {
        // Guards the lateinit views, which are unset before onViewCreated has run.
        if (view == null) return
        groups.clear()
        groups.addAll(loadGroups(requireContext()))
        groupList.adapter?.notifyDataSetChanged()
        openGroup?.let { if (layUniverzalna.visibility == View.VISIBLE) open(it) }
    }
}
