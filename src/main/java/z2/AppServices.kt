package z2

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Reaches the app's shared services: settings and translations.
 */
object AppServices {
    // k2
    private val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    private var preferences: AppPreferences? = null

    @JvmStatic
    fun preferences(): AppPreferences = preferences ?: AppPreferences(context).also { preferences = it }

    @JvmStatic
    fun translations(): Translations = Translations(context)

    @JvmStatic
    fun strings(): Translations = translations()

    @JvmStatic
    fun equalizerSettings(): AppPreferences = preferences()

    /** Texts from translate.db (copied from the assets by MainActivity), in Serbian. */
    class Translations(private val context: Context) {
        fun translate(key: String): String {
            val file = context.getDatabasePath("translate.db")
            if (!file.exists()) return key
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT srpskib FROM translatet WHERE strt = ?", arrayOf(key)).use { c ->
                    return if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else key
                }
            }
        }

        fun get(key: String): String = translate(key)
    }
}
