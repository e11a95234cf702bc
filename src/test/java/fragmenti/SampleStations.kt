/*
 * Builds the station database exyuradionb.db in the app's databases folder with fixed rows. It
 * also lets list tests lay out a RecyclerView and read the name on each row. PageHost is an
 * activity that records each station handed to refreshList. Both page tests seed the store before
 * they build PageHost.
 */
package fragmenti

import adapters.StationListListener
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import helpers.ActivityHost
import helpers.StationData

/** Test data: the station store as the stations download leaves it (two countries, one genre, three stations). */
object SampleStations {
    fun seed(context: Context) {
        val file = context.getDatabasePath("exyuradionb.db")
        // The databases folder may not exist yet in a fresh app, and openOrCreateDatabase needs
        // it.
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tabela_states(id INTEGER PRIMARY KEY, name TEXT, ordinance INTEGER)")
            db.execSQL("CREATE TABLE tabela_genres(id INTEGER PRIMARY KEY, name TEXT)")
            db.execSQL("CREATE TABLE tabela_connect(id_genre INTEGER, id_station INTEGER)")
            db.execSQL(
                "CREATE TABLE tabela_stations(id INTEGER PRIMARY KEY, city_id INTEGER, country_id INTEGER, name TEXT, " +
                    "path TEXT, stream TEXT, recommended TEXT, picture TEXT, ordinance INTEGER)"
            )
            db.execSQL(
                "CREATE TABLE tabela_config(interstitial_ads_time INTEGER, version_ios INTEGER, version_android INTEGER, " +
                    "version_huawei INTEGER, version_samsung INTEGER)"
            )
            db.execSQL("INSERT INTO tabela_states VALUES (1, 'Srbija', 1), (2, 'Hrvatska', 2)")
            db.execSQL("INSERT INTO tabela_genres VALUES (5, 'Pop')")
            // Only station 12 is linked to genre 5, so the Pop genre lists just Radio C.
            db.execSQL("INSERT INTO tabela_connect VALUES (5, 12)")
            // Radio A and Radio B are in country 1 with order 1 and 2; Radio C is alone in country
            // 2.
            db.execSQL(
                "INSERT INTO tabela_stations VALUES (10, 1, 1, 'Radio A', '', 'http://stream.station-data.example/stanica1.mp3', '', 'a.png', 1), " +
                    "(11, 1, 1, 'Radio B', '', 'http://stream.station-data.example/stanica2.mp3', '', 'b.png', 2), " +
                    "(12, 2, 2, 'Radio C', '', 'http://stream.station-data.example/stanica3.mp3', '', 'c.png', 1)"
            )
            db.execSQL("INSERT INTO tabela_config VALUES (90, 0, 11, 0, 0)")
        }
    }

    /** The rows a list shows, laid out. */
    fun rows(list: RecyclerView): List<View> {
        // A detached list has no children until it is measured and laid out. An exact 1080 by 1920
        // gives room for all three sample rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The children come back in layout order, one per row that got a view.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun text(row: View): String = row.findViewById<android.widget.TextView>(com.dorvino.exyuradio.R.id.txtNaziv).text.toString()
}

/** A screen hosting one page; it keeps the stations tapped. */
class PageHost : FragmentActivity(), ActivityHost {
    /**
     * Holds the stations in the order refreshList receives them; the tag is ignored.
     */
    val picked = ArrayList<StationData>()

    override fun refreshList(station: StationData, tag: String) {
        picked.add(station)
    }
}
