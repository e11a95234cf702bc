/*
 * Shows the current station from the global StationInfo, with buttons to play it, stop the player
 * and switch its favourite flag. Play wraps StationInfo in a StationData and hands it to the host
 * activity as if it had been tapped in a list with the tag slusate, while stop goes straight to
 * PlayerCommands. reload redraws everything from StationInfo and runs whenever currentStation or
 * favoriteState changes.
 */
package fragmenti

import adapters.StationListListener
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvino.exyuradio.R
import helpers.StationData
import helpers.StationInfo
import helpers.StationStore
import player.PlayerCommands
import state.AppContainer
import z2.AppConstants
import z2.AppServices

/** Page 4: the station chosen last, with play, stop and the favourite switch. */
class SlusateFragment : Fragment(R.layout.fragment_slusate), StationPage {
    private lateinit var logo: ImageView
    private lateinit var name: TextView
    private lateinit var favorite: Button
    private lateinit var play: Button
    private lateinit var stop: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logo = view.findViewById(R.id.imgLogo)
        name = view.findViewById(R.id.txtStanica)
        favorite = view.findViewById(R.id.btnOmiljena)
        play = view.findViewById(R.id.btnPusti)
        stop = view.findViewById(R.id.btnZaustavi)
        // Play goes the way of a station tapped in a list (the host starts or tells the player)
        play.setOnClickListener {
            val station = StationData(StationInfo.id, StationInfo.name, StationInfo.stream, StationInfo.image, StationInfo.favorite)
            (requireActivity() as StationListListener).refreshList(station, "slusate")
        }
        stop.setOnClickListener { PlayerCommands.stop(requireContext()) }
        favorite.setOnClickListener {
            // The store is written first, then the in-memory flag is flipped, and only then is
            // favoriteState set, so observers, this page's reload included, read the new flag.
            StationStore.setFavorite(requireContext(), StationInfo.id, !StationInfo.favorite)
            StationInfo.favorite = !StationInfo.favorite
            AppContainer.getInstance().favoriteState.value = StationInfo.favorite
        }
        // Tied to viewLifecycleOwner, so the observers go away with the view and reload never runs
        // on a destroyed one.
        AppContainer.getInstance().currentStation.observe(viewLifecycleOwner) { reload() }
        AppContainer.getInstance().favoriteState.observe(viewLifecycleOwner) { reload() }
        reload()
    }

    override fun reload() {
        if (view == null) return
        val t = AppServices.translations()
        // An id above 0 means a station has been chosen; otherwise the page shows the
        // izaberite_stanicu prompt, the stock logo and disabled buttons.
        val chosen = StationInfo.id > 0
        name.text = if (chosen) StationInfo.name else t.translate("izaberite_stanicu")
        val bitmap = if (chosen) BitmapFactory.decodeFile("${AppConstants.filesPath}/logotipi/${StationInfo.image}") else null
        if (bitmap != null) logo.setImageBitmap(bitmap) else logo.setImageResource(R.drawable.logo_stanice)
        play.text = t.translate("pusti")
        stop.text = t.translate("zaustavi")
        favorite.text = t.translate(if (StationInfo.favorite) "ukloni_iz_omiljenih" else "dodaj_u_omiljene")
        for (button in listOf(play, stop, favorite)) button.isEnabled = chosen
    }
}
