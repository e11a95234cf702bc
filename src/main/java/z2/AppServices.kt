package z2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import java.io.File

/** The app's services: preferences, translations (translate.db) and analytics. */
object AppServices {
    private lateinit var app: Context // k3
    private var preferences: AppPreferences? = null
    private var translations: Translations? = null
    private val analytics = Analytics()

    /** Called once by the application before any screen starts. */
    @JvmStatic
    fun init(context: Context) {
        app = context.applicationContext
        preferences = null
        translations = null
    }

    @JvmStatic
    fun preferences(): AppPreferences = preferences ?: AppPreferences(app).also { preferences = it }

    @JvmStatic
    fun translations(): Translations = translations ?: Translations(app).also { translations = it }

    @JvmStatic
    fun analytics(): Analytics = analytics

    /** Texts by key from translate.db, in the column of the chosen language; a missing key reads as itself. */
    class Translations(private val context: Context) {
        fun translate(key: String): String {
            val db = openDatabase() ?: return key
            val column = COLUMNS[AppServices.preferences().language()] ?: "engleskib"
            return db.use {
                it.rawQuery("SELECT $column FROM translatet WHERE strt = ?", arrayOf(key)).use { c ->
                    if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else key
                }
            }
        }

        /** The copy in databases/ (MainActivity puts it there), else the one shipped in the assets. */
        private fun openDatabase(): SQLiteDatabase? {
            val file = context.getDatabasePath("translate.db")
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                try {
                    context.assets.open("translate.db").use { input -> File(file.path).outputStream().use { input.copyTo(it) } }
                } catch (ex: java.io.IOException) {
                    return null
                }
            }
            return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        }

        companion object {
            private val COLUMNS = mapOf(
                "sr" to "srpskib", "hr" to "hrvatskib", "bs" to "bosanskib", "mk" to "makedosnkib",
                "sl" to "slovenackib", "en" to "engleskib", "no" to "norveskib", "fr" to "francuskib",
                "tr" to "turskib", "de" to "nemackib"
            )
        }
    }

    /** Analytics stand-in: events are logged and kept, nothing is sent. */
    class Analytics {
        val events = ArrayList<Pair<String, Bundle>>()

        fun logEvent(params: Bundle, name: String) {
            events.add(name to params)
            Log.d("Analytics", "$name $params")
        }
    }
}
