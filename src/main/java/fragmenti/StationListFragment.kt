/*
 * Subclasses supply the rows, the key for the empty-list text and a LiveData to watch. The page
 * keeps one list that it shares with the adapter and refills it on each reload. When a row is
 * tapped, it stores that list as the play list and then passes the tap to the hosting activity.
 */
package fragmenti

import adapters.StationAdapter
import adapters.StationListListener
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvino.exyuradio.R
import helpers.PlayList
import helpers.StationData
import z2.AppConstants
import z2.AppServices

/** A page with one list of stations, read again whenever [changes] says it changed. */
abstract class StationListFragment : Fragment(R.layout.fragment_stanice), StationPage {
    /**
     * The adapter holds this same list, so reload refills it in place instead of building a new
     * adapter.
     */
    private val stations = ArrayList<Any>()
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    abstract val emptyKey: String

    abstract fun load(context: Context): List<Any>

    abstract fun changes(): LiveData<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById(R.id.rvStanice)
        empty = view.findViewById(R.id.txtPrazno)
        // The activity must implement StationListListener, or this cast fails when the view is
        // created.
        val host = requireActivity() as StationListListener
        val pick = object : StationListListener {
            override fun refreshList(station: StationData, tag: String) {
                // This is a copy, so a later reload doesn't change the list the station was picked
                // from.
                PlayList.stations = ArrayList(stations)
                host.refreshList(station, tag)
            }
        }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = StationAdapter("rvStanice", stations, pick, AppConstants.filesPath)
        changes().observe(viewLifecycleOwner) { reload() }
        reload()
    }

    override fun reload() {
        // Pages are also reloaded from outside, possibly when they have no view, before list and
        // empty are set.
        if (view == null) return
        stations.clear()
        stations.addAll(load(requireContext()))
        list.adapter?.notifyDataSetChanged()
        empty.text = AppServices.translations().translate(emptyKey)
        empty.visibility = if (stations.isEmpty()) View.VISIBLE else View.GONE
    }
}
