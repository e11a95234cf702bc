/*
 * Runs after the stations archive is unpacked. invoke parses the JSON with Gson into a JsonSer,
 * and store writes it into the database in a single transaction: it creates missing tables,
 * empties all six and inserts every row. Only when both steps succeed is the download time saved
 * and the logo download started; any exception returns to the main screen instead.
 */
package v2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.caltato.MainActivity
import com.caltato.ostalo.JsonSer
import com.google.gson.Gson
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import z2.AppConstants
import z2.AppServices

/**
 * Reads the unpacked android_stations_v1.json into the station store (exyuradionb.db, one table
 * per Tabela* class, all rows replaced), notes the download time and goes on to the logos. A file
 * that can't be read or stored opens the main screen with the data stored before.
 */
class StationsExtractTask(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // use closes the reader even when parsing throws.
            val data = File(AppConstants.filesPath, "android_stations_v1.json").reader().use {
                Gson().fromJson(it, JsonSer::class.java)
            }
            store(SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("exyuradionb.db"), null), data)
        } catch (e: Exception) {
            o6.d_2.h()
            withContext(Dispatchers.Main) { activity.openMainActivity() }
            return
        }
        val prefs = AppServices.preferences()
        // Written only after a successful store, so a failed run leaves the earlier time in place.
        prefs.sharedPreferences.edit().putLong(prefs.lastDownloadTimeKey, System.currentTimeMillis()).apply()
        activity.downloadImages()
    }

    /**
     * db.use closes the database after endTransaction has run. Without setTransactionSuccessful,
     * endTransaction rolls back. So a throw part way through restores the previous rows, for
     * example a second station with the same id breaking the PRIMARY KEY in insertOrThrow.
     */
    private fun store(db: SQLiteDatabase, data: JsonSer) = db.use {
        db.beginTransaction()
        try {
            // Tables are created before the deletes, so a new, empty database file has tables to
            // delete from; existing tables keep their columns because IF NOT EXISTS skips them.
            for (sql in SCHEMA) db.execSQL(sql)
            for (table in TABLES) db.delete(table, null, null)
            for (s in data.tabelaStates) db.insertOrThrow("tabela_states", null, ContentValues().apply {
                put("id", s.id); put("name", s.name); put("ordinance", s.ordinance)
            })
            for (c in data.tabelaCities) db.insertOrThrow("tabela_cities", null, ContentValues().apply {
                put("id", c.id); put("country_id", c.country_id); put("name", c.name)
            })
            for (g in data.tabelaGenres) db.insertOrThrow("tabela_genres", null, ContentValues().apply {
                put("id", g.id); put("name", g.name)
            })
            // tabela_connect has no key, so the same genre and station pair can be stored twice.
            for (c in data.tabelaConnect) db.insertOrThrow("tabela_connect", null, ContentValues().apply {
                put("id_genre", c.id_genre); put("id_station", c.id_station)
            })
            for (s in data.tabelaStations) db.insertOrThrow("tabela_stations", null, ContentValues().apply {
                put("id", s.id); put("city_id", s.city_id); put("country_id", s.country_id); put("name", s.name)
                put("path", s.path); put("stream", s.stream); put("recommended", s.recommended)
                put("picture", s.picture); put("ordinance", s.ordinance)
            })
            val config = data.tabelaConfig
            // tabela_config gets exactly one row per run, from the single config object.
            db.insertOrThrow("tabela_config", null, ContentValues().apply {
                put("interstitial_ads_time", config.interstitial_ads_time); put("version_ios", config.version_ios)
                put("version_android", config.version_android); put("version_huawei", config.version_huawei)
                put("version_samsung", config.version_samsung)
            })
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /**
         * These are the same six tables that SCHEMA creates, and store empties each one.
         */
        val TABLES = listOf("tabela_states", "tabela_cities", "tabela_genres", "tabela_connect", "tabela_stations", "tabela_config")
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS tabela_states(id INTEGER PRIMARY KEY, name TEXT, ordinance INTEGER)",
            "CREATE TABLE IF NOT EXISTS tabela_cities(id INTEGER PRIMARY KEY, country_id INTEGER, name TEXT)",
            "CREATE TABLE IF NOT EXISTS tabela_genres(id INTEGER PRIMARY KEY, name TEXT)",
            "CREATE TABLE IF NOT EXISTS tabela_connect(id_genre INTEGER, id_station INTEGER)",
            "CREATE TABLE IF NOT EXISTS tabela_stations(id INTEGER PRIMARY KEY, city_id INTEGER, country_id INTEGER, " +
                "name TEXT, path TEXT, stream TEXT, recommended TEXT, picture TEXT, ordinance INTEGER)",
            "CREATE TABLE IF NOT EXISTS tabela_config(interstitial_ads_time INTEGER, version_ios INTEGER, " +
                "version_android INTEGER, version_huawei INTEGER, version_samsung INTEGER)",
        )
    }
}
