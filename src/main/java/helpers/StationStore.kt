/*
 * Every call opens the database file, creates any missing table, runs one query or change and
 * closes the file again. All station lists share one SELECT that left-joins the favourites, so
 * each row carries a favourite flag; callers add only a WHERE or JOIN tail and its arguments.
 * History keeps one row per station with its last time, trimmed to the newest fifty.
 */
package helpers

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The station store (exyuradionb.db): the tabela_* tables the stations download fills, plus the
 * listener's favourites and history, which downloads leave alone.
 */
object StationStore {
    /**
     * omiljene.id_station is the primary key, so each station joins at most one favourite row and
     * appears once; column 4 is 1 or 0.
     */
    private const val STATION = "SELECT s.id, s.name, s.stream, s.picture, f.id_station IS NOT NULL FROM tabela_stations s " +
        "LEFT JOIN omiljene f ON f.id_station = s.id"
    private const val HISTORY_SIZE = 50

    private fun <T> withDb(context: Context, block: (SQLiteDatabase) -> T): T {
        val file = context.getDatabasePath("exyuradionb.db")
        file.parentFile?.mkdirs()
        // use closes the database after block, so block must read everything it needs before
        // returning, as readAll does. Creating the tables first makes queries on a new file return
        // nothing instead of failing.
        return SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS tabela_states(id INTEGER PRIMARY KEY, name TEXT, ordinance INTEGER)")
            db.execSQL("CREATE TABLE IF NOT EXISTS tabela_genres(id INTEGER PRIMARY KEY, name TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS tabela_connect(id_genre INTEGER, id_station INTEGER)")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS tabela_stations(id INTEGER PRIMARY KEY, city_id INTEGER, country_id INTEGER, " +
                    "name TEXT, path TEXT, stream TEXT, recommended TEXT, picture TEXT, ordinance INTEGER)"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS tabela_config(interstitial_ads_time INTEGER, version_ios INTEGER, " +
                    "version_android INTEGER, version_huawei INTEGER, version_samsung INTEGER)"
            )
            db.execSQL("CREATE TABLE IF NOT EXISTS omiljene(id_station INTEGER PRIMARY KEY)")
            db.execSQL("CREATE TABLE IF NOT EXISTS istorija(id_station INTEGER PRIMARY KEY, vreme INTEGER)")
            block(db)
        }
    }

    /**
     * The tail goes right after the LEFT JOIN, so it can be a WHERE or another JOIN, as history
     * uses. Null text columns become empty strings.
     */
    private fun stations(context: Context, where: String, args: Array<String>): ArrayList<Any> = withDb(context) { db ->
        db.rawQuery("$STATION $where", args).use { c -> readAll(c) { StationData(it.getInt(0), it.getString(1) ?: "", it.getString(2) ?: "", it.getString(3) ?: "", it.getInt(4) != 0) } }
    }

    private fun groups(context: Context, sql: String): List<StationGroup> = withDb(context) { db ->
        db.rawQuery(sql, null).use { c -> readAll(c) { StationGroup(it.getInt(0), it.getString(1) ?: "") } }
    }

    private fun <T> readAll(c: Cursor, row: (Cursor) -> T): ArrayList<T> {
        val list = ArrayList<T>()
        while (c.moveToNext()) list.add(row(c))
        return list
    }

    fun countries(context: Context) = groups(context, "SELECT id, name FROM tabela_states ORDER BY ordinance, name")

    fun genres(context: Context) = groups(context, "SELECT id, name FROM tabela_genres ORDER BY name")

    fun stationsOfCountry(context: Context, countryId: Int) =
        stations(context, "WHERE s.country_id = ? ORDER BY s.ordinance, s.name", arrayOf(countryId.toString()))

    fun stationsOfGenre(context: Context, genreId: Int) = stations(
        context, "WHERE s.id IN (SELECT id_station FROM tabela_connect WHERE id_genre = ?) ORDER BY s.name", arrayOf(genreId.toString())
    )

    /** Stations whose name holds [text], case aside. */
    fun search(context: Context, text: String) = stations(context, "WHERE s.name LIKE ? ORDER BY s.name", arrayOf("%$text%"))

    /**
     * Only stations that have a row in omiljene get a non-null f.id_station.
     */
    fun favorites(context: Context) = stations(context, "WHERE f.id_station IS NOT NULL ORDER BY s.name", arrayOf())

    /** The stations chosen last, newest first. */
    fun history(context: Context) =
        stations(context, "JOIN istorija h ON h.id_station = s.id ORDER BY h.vreme DESC", arrayOf())

    /**
     * OR REPLACE on the id_station key updates the time of a station that is already listed; then
     * all but the newest HISTORY_SIZE rows are deleted. With 50 rows, choosing a new station makes
     * 51, and the oldest is removed, leaving 50.
     */
    fun addToHistory(context: Context, stationId: Int, time: Long) = withDb(context) { db ->
        db.execSQL("INSERT OR REPLACE INTO istorija(id_station, vreme) VALUES (?, ?)", arrayOf<Any>(stationId, time))
        db.execSQL(
            "DELETE FROM istorija WHERE id_station NOT IN (SELECT id_station FROM istorija ORDER BY vreme DESC LIMIT ?)",
            arrayOf<Any>(HISTORY_SIZE)
        )
    }

    fun setFavorite(context: Context, stationId: Int, favorite: Boolean) = withDb(context) { db ->
        if (favorite) {
            // OR IGNORE makes marking a favourite twice a no-op; unmarking a station that isn't
            // there deletes nothing.
            db.execSQL("INSERT OR IGNORE INTO omiljene(id_station) VALUES (?)", arrayOf<Any>(stationId))
        } else {
            db.execSQL("DELETE FROM omiljene WHERE id_station = ?", arrayOf<Any>(stationId))
        }
    }

    /** The Android version the store's config names as the latest (0 when none is known). */
    fun latestVersion(context: Context): Long = withDb(context) { db ->
        db.rawQuery("SELECT version_android FROM tabela_config", null).use { c -> if (c.moveToFirst()) c.getLong(0) else 0L }
    }
}
