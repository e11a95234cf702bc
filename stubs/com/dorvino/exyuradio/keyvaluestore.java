// Stand-in for the B4A KeyValueStore class module: settings in a SQLite file, each value stored serialised.
package com.dorvino.exyuradio;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class keyvaluestore {
    private SQLiteDatabase db;

    public String _initialize(BA ba, String dir, String file) {
        if (db != null) db.close();
        db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, file), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public String _putobject(String key, Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject((Serializable) value);
        }
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("value", bytes.toByteArray());
        db.insertWithOnConflict("main", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        return "";
    }

    /** The stored object, or null when the key is missing. */
    public Object _getobject(String key) throws IOException, ClassNotFoundException {
        try (Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key})) {
            if (!c.moveToFirst()) return null;
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)))) {
                return in.readObject();
            }
        }
    }

    /** A number, text or flag. */
    public String _putsimple(String key, Object value) throws IOException {
        return _putobject(key, value);
    }

    /** The value as text (numbers as B4A writes them), or "" when the key is missing. */
    public String _getsimple(String key) throws IOException, ClassNotFoundException {
        Object value = _getobject(key);
        return value == null ? "" : BA.ObjectToString(value);
    }

    /** modteme's name for _getsimple. */
    public String _getsetting(String key) throws IOException, ClassNotFoundException {
        return _getsimple(key);
    }

    public boolean _containskey(String key) {
        try (Cursor c = db.rawQuery("SELECT 1 FROM main WHERE key = ?", new String[] {key})) {
            return c.moveToFirst();
        }
    }
}
