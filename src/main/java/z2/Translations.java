package z2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The texts of the chosen language, from translate.db (table translatet: key column strt, one
 * column per language). MainActivity copies the database from the assets; a screen opened before
 * that finds the copy missing and makes it here.
 */
public final class Translations {
    private final Context context;

    Translations(Context context) {
        this.context = context;
    }

    /** The column of a language code; Serbian when none is chosen yet. */
    static String column(String code) {
        switch (code == null ? "" : code) {
            case "hr": return "hrvatskib";
            case "bs": return "bosanskib";
            case "mk": return "makedosnkib";
            case "sl": return "slovenackib";
            case "en": return "engleskib";
            case "no": return "norveskib";
            case "fr": return "francuskib";
            case "tr": return "turskib";
            case "de": return "nemackib";
            default: return "srpskib";
        }
    }

    /** The text of key in the chosen language; the key itself when the table has no such row. */
    public String translate(String key) {
        File file = context.getDatabasePath("translate.db");
        if (!file.exists()) copyFromAssets(file);
        AppPreferences prefs = AppServices.preferences();
        String column = column(prefs.sharedPreferences.getString(prefs.languageKey, ""));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM translatet WHERE strt = ?", new String[] {key})) {
            return c.moveToFirst() && c.getString(0) != null ? c.getString(0) : key;
        } finally {
            db.close();
        }
    }

    /** translate(key), under the name EqualizerView and the Java screens use */
    public String getString(String key) {
        return translate(key);
    }

    /** translate(key), under the name ServisPlayer uses */
    public String get(String key) {
        return translate(key);
    }

    private void copyFromAssets(File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("translate.db");
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new IllegalStateException("translate.db", e);
        }
    }
}
