package listeners

import android.util.Log
import android.widget.TextView
import com.caltato.GlavniActivity
import com.dorvino.exyuradio.R
import fragmenti.StationPage
import helpers.StationInfo
import z2.AppServices

/**
 * What the main screen does with a value. 0: the cast context is ready; 1: the player's loading
 * state (the top bar reads "ucitavanje_stanice" or the station); 2: a new language (labels are translated
 * again); 3: new stations (the pages read the store again).
 */
class GlavniActions(private val activity: GlavniActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val b = activity.binding
        val t = AppServices.translations()
        when (kind) {
            0 -> Log.d("Cast", "cast context ready: $value")
            1 -> b.textView.text = if (value == true) t.translate("ucitavanje_stanice") else StationInfo.name
            2 -> {
                b.srcPretraga.queryHint = t.translate("ukucajte_naziv_stanice")
                val keys = listOf("stanice", "zanrovi", "istorija", "favoriti", "slusate")
                for (i in keys.indices) {
                    b.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.txtTab1)?.text = t.translate(keys[i])
                }
                reloadPages()
            }
            3 -> reloadPages()
        }
    }

    private fun reloadPages() {
        for (page in activity.supportFragmentManager.fragments) (page as? StationPage)?.reload()
    }
}
