/*
 * Checks SlusateFragment, the page for the current station, hosted in PageHost on the seeded
 * sample store. It shows the name set in StationInfo, play hands the station to the host, and stop
 * stops the ServisPlayer service. The favourite button switches its label and puts the station
 * into the FavoritiFragment list.
 */
package fragmenti

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caltato.ostalo.ServisPlayer
import com.dorvino.exyuradio.R
import helpers.StationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NowListeningTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<PageHost>

    @Before
    fun start() {
        SampleStations.seed(app)
        // StationInfo holds shared values, so they are set before the screen and the page are
        // built.
        StationInfo.id = 10
        StationInfo.name = "Radio A"
        StationInfo.favorite = false
        screen = Robolectric.buildActivity(PageHost::class.java).setup()
    }

    @After
    fun close() {
        // Takes the screen through its lifecycle to destroy, so its pages do not outlive the test.
        screen.pause().stop().destroy()
    }

    /**
     * Replaces any page in the content view, commits at once, and runs the posted main-looper
     * tasks so the page's views are filled.
     */
    private fun <T : Fragment> show(page: T): T {
        screen.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theLastPageShowsTheStationPlaysStopsAndKeepsItAsAFavourite() {
        val page = show(SlusateFragment()).requireView()
        assertEquals("Radio A", page.findViewById<TextView>(R.id.txtStanica).text.toString())
        page.findViewById<Button>(R.id.btnPusti).performClick()
        assertEquals("Radio A", screen.get().picked.single().name)
        page.findViewById<Button>(R.id.btnZaustavi).performClick()
        // nextStoppedService takes the next recorded stop request made through the application.
        assertEquals(ServisPlayer::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // The label shows whether the station is a favourite, and a tap switches it.
        val star = page.findViewById<Button>(R.id.btnOmiljena)
        assertEquals("Dodaj u omiljene", star.text.toString())
        star.performClick()
        assertEquals("Ukloni iz omiljenih", star.text.toString())
        val favourites = show(FavoritiFragment()).requireView().findViewById<RecyclerView>(R.id.rvStanice)
        assertEquals(listOf("Radio A"), SampleStations.rows(favourites).map(SampleStations::text))
    }
}
