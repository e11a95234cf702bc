package listeners

import android.widget.SearchView
import com.caltato.GlavniActivity
import helpers.StationStore

/** Lists the stations whose name holds the typed text in the search panel. */
class SearchQueryListener(private val activity: GlavniActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        show(query)
        with(activity) { binding.srcPretraga.hideKeyboard() }
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        show(newText)
        return true
    }

    private fun show(text: String) {
        activity.searchItems.clear()
        if (text.isNotBlank()) activity.searchItems.addAll(StationStore.search(activity, text.trim()))
        activity.binding.rvPretraga.adapter?.notifyDataSetChanged()
    }
}
