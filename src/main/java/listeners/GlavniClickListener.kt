/*
 * Each instance handles one kind of tap. Search swaps the pager for the search panel and back, the
 * menu starts a screen by its class name, and share sends a store link through a chooser. A kind
 * outside 0 to 4 does nothing.
 */
package listeners

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import com.caltato.GlavniActivity
import z2.AppServices

/**
 * The main screen's top bar and panels. 0: open search; 1: close search; 2: the menu (settings,
 * equalizer, premium); 3: share the app; 4: close the full-screen list.
 */
class GlavniClickListener(private val activity: GlavniActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val b = activity.binding
        val t = AppServices.translations()
        when (kind) {
            0 -> {
                // INVISIBLE rather than GONE keeps the pager's layout space.
                b.viewPager.visibility = View.INVISIBLE
                b.layPretraga.visibility = View.VISIBLE
                // The SearchView is expanded first, so it has a field to take the focus.
                b.srcPretraga.isIconified = false
                b.srcPretraga.requestFocus()
            }
            1 -> {
                with(activity) { b.srcPretraga.hideKeyboard() }
                b.layPretraga.visibility = View.INVISIBLE
                b.viewPager.visibility = View.VISIBLE
            }
            2 -> {
                val screens = listOf(
                    "meni_podesavanja" to "com.caltato.SettingsActivity",
                    "meni_ekvilajzer" to "com.caltato.EqualizerActivity",
                    "meni_premium" to "com.caltato.PaymentActivity"
                )
                val menu = PopupMenu(activity, v)
                // Each item's id is its index in screens, which the click handler uses to find the
                // class. For example, meni_ekvilajzer gets id 1 and starts
                // com.caltato.EqualizerActivity.
                screens.forEachIndexed { i, (key, _) -> menu.menu.add(0, i, i, t.translate(key)) }
                menu.setOnMenuItemClickListener { item ->
                    activity.startActivity(Intent().setClassName(activity, screens[item.itemId].second))
                    // Returning true marks the click as handled.
                    true
                }
                menu.show()
            }
            3 -> {
                val text = t.translate("preporuka_aplikacije") +
                    " https://play.google.com/store/apps/details?id=" + activity.packageName
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                activity.startActivity(Intent.createChooser(send, t.translate("podeli_aplikaciju")))
            }
            4 -> activity.resetToMainView()
        }
    }
}
