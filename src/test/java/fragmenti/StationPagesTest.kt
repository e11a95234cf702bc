/*
 * Checks the list pages on the seeded store inside PageHost. The country and genre pages open a
 * group's stations and pass a tapped station to the host. The history page lists played stations
 * newest first. The favourites page shows its empty text when no station is marked. Pages are
 * swapped into the content view one at a time, and list rows are read after a forced layout.
 */
package fragmenti

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvino.exyuradio.R
import helpers.PlayList
import helpers.StationData
import helpers.StationInfo
import kotlinx.coroutines.runBlocking
import listeners.StationSelectedTask
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StationPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<PageHost>
    private lateinit var host: PageHost
    private val stationA = StationData(10, "Radio A", "http://stream.station-data.example/stanica1.mp3", "a.png", false)
    private val stationC = StationData(12, "Radio C", "http://stream.station-data.example/stanica3.mp3", "c.png", false)

    @Before
    fun start() {
        SampleStations.seed(app)
        // StationInfo's values outlive a single test, so they are reset before the screen is
        // built.
        StationInfo.id = 0
        StationInfo.favorite = false
        screen = Robolectric.buildActivity(PageHost::class.java).setup()
        host = screen.get()
    }

    /** The pages' observers of the app-wide live data go with the screen. */
    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    private fun <T : Fragment> show(page: T): T {
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Each call lays the list out again, so the rows reflect the latest clicks.
     */
    private fun list(page: Fragment, id: Int) = SampleStations.rows(page.requireView().findViewById<RecyclerView>(id))

    @Test
    fun countriesAndGenresOpenTheirStations() {
        val countries = show(ZemljeFragment())
        assertEquals(listOf("Srbija", "Hrvatska"), list(countries, R.id.rvGrupe).map(SampleStations::text))
        // Tapping Srbija shows layUniverzalna and hides the main view; the station list then holds
        // that country's stations.
        list(countries, R.id.rvGrupe)[0].performClick()
        assertEquals(View.VISIBLE, countries.layUniverzalna.visibility)
        assertEquals(View.INVISIBLE, countries.mainView().visibility)
        val stations = list(countries, R.id.rvStanice)
        assertEquals(listOf("Radio A", "Radio B"), stations.map(SampleStations::text))
        stations[1].performClick()
        assertEquals("Radio B", host.picked.single().name)
        // PlayList then holds two entries, matching the two stations in the list.
        assertEquals(2, PlayList.stations.size)

        val genres = show(ZanroviFragment())
        // The only genre, Pop, lists Radio C through tabela_connect.
        list(genres, R.id.rvGrupe).single().performClick()
        assertEquals(listOf("Radio C"), list(genres, R.id.rvStanice).map(SampleStations::text))
    }

    @Test
    fun historyListsThePlayedStationsNewestFirst() {
        runBlocking {
            // Each StationSelectedTask runs in the blocking scope. The clock moves 5 s between the
            // two, so Radio C is recorded later than Radio A.
            StationSelectedTask(app, stationA, null)(this)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
            StationSelectedTask(app, stationC, null)(this)
        }
        assertEquals(listOf("Radio C", "Radio A"), list(show(IstorijaFragment()), R.id.rvStanice).map(SampleStations::text))
        val favourites = show(FavoritiFragment())
        // No station has been marked as a favourite, so the favourites page shows txtPrazno.
        assertEquals(View.VISIBLE, favourites.requireView().findViewById<TextView>(R.id.txtPrazno).visibility)
    }
}
