/*
 * Binds a mixed list in which each item is a StationData or a StationGroup, choosing the row's
 * look per position by the item's type. Both kinds share the red_stanica layout, and group rows
 * just hide the logo. Because items is the caller's list, the caller changes it and calls the
 * notify methods itself.
 */
package adapters

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvino.exyuradio.R
import helpers.StationData
import helpers.StationGroup

/**
 * Rows of stations (logo and name) or of countries/genres (name). A tapped station goes to
 * [listener] with [tag]; a tapped group to [onGroup]. [items] is the caller's own list.
 */
class StationAdapter(
    private val tag: String,
    val items: ArrayList<Any>,
    private val listener: StationListListener,
    private val filesPath: String,
    private val onGroup: (StationGroup) -> Unit = {}
) : RecyclerView.Adapter<StationAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.imgLogo)
        val name: TextView = view.findViewById(R.id.txtNaziv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.red_stanica, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        when (val item = items[position]) {
            is StationData -> {
                holder.name.text = item.name
                // The logo is decoded from disk on the main thread at every bind; a missing or
                // unreadable file yields null, and the stock logo_stanice is shown instead.
                val logo = BitmapFactory.decodeFile("$filesPath/logotipi/${item.image}")
                if (logo != null) holder.logo.setImageBitmap(logo) else holder.logo.setImageResource(R.drawable.logo_stanice)
                // Needed because a recycled row may last have shown a group, whose logo was set to
                // GONE.
                holder.logo.visibility = View.VISIBLE
                // The tag lets the listener tell which list the tap came from, for example rvGrupe
                // or rvStanice in GroupPageFragment.
                holder.itemView.setOnClickListener { listener.refreshList(item, tag) }
            }
            is StationGroup -> {
                holder.name.text = item.name
                holder.logo.visibility = View.GONE
                holder.itemView.setOnClickListener { onGroup(item) }
            }
        }
    }
}
