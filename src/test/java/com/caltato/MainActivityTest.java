/*
 * Drives MainActivity under Robolectric through its start-up paths: the first-run language dialog,
 * starting with or without a station download depending on how old the stored download time is, a
 * download that fails, and unpacking the stations archive. Each test seeds the shared preferences,
 * builds the activity, then idles the main looper until the app starts the next screen, which it
 * reads from the shadow application. A fresh StandInServer is started before and closed after each
 * test so the downloads have a local server to reach; the failure test closes it early and changes
 * the host setting.
 */
package com.caltato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import com.dorvino.exyuradio.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import z2.AppConstants;
import z2.AppPreferences;
import z2.AppServices;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, used to age the stored last-download time.
     */
    private static final long DAY = 86_400_000L;
    private Application app;
    private AppPreferences prefs;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // AppCompatDelegate keeps, in a static set, the delegates of activities that earlier tests
        // left open; the night-mode change MainActivity makes would recreate those too.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so it is made accessible and read with a null target.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        // AppConstants is static and keeps its values across tests, so this flag is set again
        // before each one.
        AppConstants.initAllowed = true;
        app = RuntimeEnvironment.getApplication();
        prefs = AppServices.preferences();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private MainActivity start() {
        // setup() runs create, start, resume and makes the activity visible, so the language
        // dialog or the download has already begun when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String status(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtObavestenje)).getText().toString();
    }

    /** Idles the main thread while the downloads run, until the app opens another screen. */
    private Intent nextScreen() throws InterruptedException {
        // At most 800 rounds of 25 ms, about 20 seconds plus idling, before giving up with null;
        // idle() delivers what the downloads post back, and the sleep gives them time between
        // rounds.
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each started screen is returned only
            // once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    private void storeLanguage(String code, long lastDownload) {
        // Writes the language and the last-download time together; the tests use these two values
        // to steer start-up between the dialog, a download and going straight on.
        prefs.sharedPreferences.edit().putString(prefs.languageKey, code).putLong(prefs.lastDownloadTimeKey, lastDownload).apply();
    }

    @Test
    public void firstRunAppliesTheThemeAndStoresTheChosenLanguage() throws Exception {
        // Theme mode 2 is expected to become the night mode checked below.
        prefs.setThemeMode(2);
        MainActivity activity = start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ten languages are offered: index 9 is Deutsch, and index 5, picked next, is stored as
        // "en".
        assertEquals(10, dialog.getListView().getAdapter().getCount());
        assertEquals("Deutsch", dialog.getListView().getAdapter().getItem(9));
        shadowOf(dialog.getListView()).performItemClick(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's result is posted, so the looper is idled before the stored language is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", prefs.sharedPreferences.getString(prefs.languageKey, ""));
        assertEquals("Downloading the stations...", status(activity));
        // The test passes only once the download ends and another screen starts.
        assertNotNull(nextScreen());
    }

    @Test
    public void dismissingTheLanguageDialogGoesOnInTheDefaultLanguage() throws Exception {
        MainActivity activity = start();
        // Dismissing stores nothing, so the empty default comes back and the status keeps the
        // default language's text.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs.sharedPreferences.getString(prefs.languageKey, ""));
        assertEquals("Preuzimam bazu stanica...", status(activity));
        assertNotNull(nextScreen());
    }

    @Test
    public void recentDataStartsWithoutDownloadAfterCopyingTheDatabases() throws Exception {
        // Four days old counts as recent, while the next test's six days triggers a download, so
        // the cut-off lies between the two.
        storeLanguage("sr", System.currentTimeMillis() - 4 * DAY);
        // Version 9 is expected to end as 10 once the asset databases are copied.
        prefs.sharedPreferences.edit().putLong(prefs.databaseVersionKey, 9L).apply();
        File olderStore = new File(app.getFilesDir(), "exyuradionb.db");
        // Three marker bytes in the files folder; they must arrive unchanged under the database
        // path while the old file is gone.
        Files.write(olderStore.toPath(), new byte[] {1, 2, 3});
        MainActivity activity = start();
        assertEquals("Aplikacija se inicijalizuje...", status(activity));
        Intent next = nextScreen();
        assertEquals(GlavniActivity.class.getName(), next.getComponent().getClassName());
        byte[] asset;
        try (InputStream in = app.getAssets().open("translate.db")) {
            asset = in.readAllBytes();
        }
        // translate.db must be a byte-for-byte copy of the asset.
        assertArrayEquals(asset, Files.readAllBytes(app.getDatabasePath("translate.db").toPath()));
        assertEquals(10L, prefs.sharedPreferences.getLong(prefs.databaseVersionKey, 0));
        assertFalse(olderStore.exists());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(app.getDatabasePath("exyuradionb.db").toPath()));
        assertTrue(new File(app.getFilesDir(), "logotipi").isDirectory());
    }

    @Test
    public void oldDataIsDownloadedStoredAndTheLogosUnpacked() throws Exception {
        // Six days old, so the stations are downloaded and written into exyuradionb.db.
        storeLanguage("en", System.currentTimeMillis() - 6 * DAY);
        MainActivity activity = start();
        assertEquals("Downloading the stations...", status(activity));
        Intent next = nextScreen();
        assertEquals(GlavniActivity.class.getName(), next.getComponent().getClassName());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("exyuradionb.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT name, stream, picture FROM tabela_stations WHERE id = 4", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Radio Zagreb", c.getString(0));
            assertEquals("http://stream.station-data.example/stanica4.mp3", c.getString(1));
            assertEquals("stanica4.png", c.getString(2));
        }
        // One query reads the four row counts and the config version, compared as one string so a
        // failure shows every number at once.
        try (Cursor c = db.rawQuery("SELECT (SELECT count(*) FROM tabela_stations), (SELECT count(*) FROM tabela_connect), "
                + "(SELECT count(*) FROM tabela_genres), (SELECT count(*) FROM tabela_cities), (SELECT version_android FROM tabela_config)", null)) {
            c.moveToFirst();
            assertEquals("5 5 3 4 100", c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getInt(3) + " " + c.getInt(4));
        }
        db.close();
        assertTrue(new File(app.getFilesDir(), "logotipi/stanica5.png").isFile());
        // The downloaded archive is deleted after its logos are unpacked.
        assertFalse(new File(app.getFilesDir(), "android_stations_v1.zip").exists());
        // The download time is renewed, so it lies within the last day.
        assertTrue(prefs.sharedPreferences.getLong(prefs.lastDownloadTimeKey, 0) > System.currentTimeMillis() - DAY);
    }

    @Test
    public void aFailedDownloadOpensTheMainScreenWithTheStoredData() throws Exception {
        // A last download at 0 forces a download attempt.
        storeLanguage("sr", 0L);
        server.close();
        // Points the download at port 1 on the local host, so the connection fails.
        System.setProperty(StandInServer.HOST_SETTING, "127.0.0.1:1");
        try {
            start();
            Intent next = nextScreen();
            assertNotNull(next);
            assertEquals(GlavniActivity.class.getName(), next.getComponent().getClassName());
            // The default -1 would reveal a missing key; the stored 0 must stay, so a failed
            // download does not count as a fresh one.
            assertEquals(0L, prefs.sharedPreferences.getLong(prefs.lastDownloadTimeKey, -1));
        } finally {
            // Cleared in finally so later tests use the default host again.
            System.clearProperty(StandInServer.HOST_SETTING);
        }
    }

    @Test
    public void anArchiveEntryOutsideTheFolderIsRefused() throws Exception {
        // A download time of now skips the download, so the first screen change comes from the
        // normal start.
        storeLanguage("sr", System.currentTimeMillis());
        MainActivity activity = start();
        // Waits for and consumes that first start, so the start checked at the end comes from the
        // extraction call.
        nextScreen();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(app.getFilesDir(), "android_stations_v1.zip")))) {
            // An entry name with "../" that would resolve one level above the files folder.
            zip.putNextEntry(new ZipEntry("../outside.json"));
            zip.write("{}".getBytes());
            zip.closeEntry();
        }
        activity.extractStationsArchive();
        assertFalse(new File(app.getFilesDir().getParentFile(), "outside.json").exists());
        // The refusal is reported in a toast, and the main screen is still opened afterwards.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Zip Path Traversal"));
        assertEquals(GlavniActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
