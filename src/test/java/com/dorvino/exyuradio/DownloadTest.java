/*
 * Runs the actdownload screen against a StandInServer that is started before each test and closed
 * after it. Tests can swap the served folder through the exyuradio.standin.files system property.
 * download() builds the screen and waits for its status label. It records every text the label
 * shows, then alternates Device.settle with polling for the next started activity. The tests then
 * check row counts in exyuradionb.db, the logo folders, the stored dates and the latest toast.
 * Most tests begin with Device.startStarter, so each run starts from a fresh process whose starter
 * service has run.
 */
package com.dorvino.exyuradio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Part B's download screen (actdownload) against the stand-in server, and the actglavna it opens. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * One day in milliseconds; 14 * DAY puts the last logo download fourteen days back.
     */
    private static final long DAY = 86400000L;
    /**
     * Path of the station database inside the served folder; serveOnly can copy it here or to
     * another path, such as the backup one.
     */
    private static final String DB = "www.station-data.example/ExYuR4di0_d8_4ndr01d_m3u8/ExYuRadio.db";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every text the status label showed during the last download(), in order, so a test can check
     * which steps ran.
     */
    private final List<String> labels = new ArrayList<>();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        // Cleared before closing so a folder chosen by serveOnly does not carry over into later
        // tests run in the same JVM.
        System.clearProperty("exyuradio.standin.files");
        server.close();
    }

    /** Serves a folder holding only the given sample files, each under its new path. */
    private void serveOnly(String... fromTo) throws Exception {
        // Arguments come in pairs: fromTo[i] is a sample under stubs/standin/files and fromTo[i +
        // 1] its path in a new temp folder. With no arguments the folder is empty, so nothing can
        // be fetched.
        File root = Files.createTempDirectory("standin").toFile();
        for (int i = 0; i < fromTo.length; i += 2) {
            File to = new File(root, fromTo[i + 1]);
            // The target path holds host and folder names, so its parents must exist before the
            // copy.
            to.getParentFile().mkdirs();
            Files.copy(new File("stubs/standin/files", fromTo[i]).toPath(), to.toPath());
        }
        System.setProperty("exyuradio.standin.files", root.getPath());
    }

    /** Opens the download screen by this intent, records its status texts and runs it until it opens the next screen. */
    private Intent download(Intent intent) throws Exception {
        // setup() runs create, start and resume, yet the label wrapper may still be unset, hence
        // the wait loop below.
        actdownload screen = Robolectric.buildActivity(actdownload.class, intent).setup().get();
        // One 20-second deadline covers both the wait for the label and the wait for the next
        // screen.
        long end = System.currentTimeMillis() + 20_000;
        while ((screen._lblappseinizijalizuje == null || screen._lblappseinizijalizuje.getObject() == null) && System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock on by 5 ms each round, running messages
            // posted or delayed up to then.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        TextView label = screen._lblappseinizijalizuje.getObject();
        assertNotNull("the spinner shows", screen._loin.getObject());
        // Recorded before the watcher is attached, so the text the label already holds is not
        // lost.
        labels.add(label.getText().toString());
        label.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });
        // Each round runs the main thread and requested services, then checks for a started
        // activity. The 10 ms sleep gives work outside the main looper real time to progress.
        for (Intent next; System.currentTimeMillis() < end; Thread.sleep(10)) {
            Device.settle();
            if ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Handing over must also finish the download screen.
                assertTrue(screen.isFinishing());
                return next;
            }
        }
        // Reached only once the deadline passes without any activity being started.
        throw new AssertionError("the download screen did not finish");
    }

    private Intent download() throws Exception {
        return download(new Intent(app, actdownload.class));
    }

    /**
     * Counts rows in the app's exyuradionb.db, table by table in the order of SAMPLE_ROWS; flag 0
     * opens it read-write.
     */
    private int[] stationRows() {
        int[] n = new int[5];
        String[] tables = {"ims_cities", "ims_connections", "ims_countries", "ims_genres", "ims_stations"};
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "exyuradionb.db").getPath(), null, 0)) {
            for (int i = 0; i < 5; i++) {
                try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + tables[i], null)) {
                    c.moveToFirst();
                    n[i] = c.getInt(0);
                }
            }
        }
        return n;
    }

    /**
     * Row counts of the sample database: 4 cities, 5 connections, 3 countries, 3 genres and 5
     * stations.
     */
    private static final int[] SAMPLE_ROWS = {4, 5, 3, 3, 5};

    /**
     * Resolves a translation key, so assertions hold in whatever language is loaded.
     */
    private String text(String key) {
        return String.valueOf(modglobal._translations.Get(key));
    }

    @Test
    public void mainOpensTheDownloadScreenWhichSynchronisesTheStationDatabase() throws Exception {
        // A fresh process without the starter: main is set up and the services it asks for are run
        // by settle.
        Device.newProcess();
        Robolectric.buildActivity(main.class).setup();
        Device.settle();
        // Passes the intent main started, so the screen gets exactly what main sent it.
        Intent next = download(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.dorvino.exyuradio.actglavna", next.getComponent().getClassName());
        assertArrayEquals(SAMPLE_ROWS, stationRows());
        assertTrue(labels.toString(), labels.contains(text("preuzimambazu")));
        assertTrue(labels.toString(), labels.contains(text("sinhronizujembazu")));
    }

    @Test
    public void oldLogosAreDownloadedIntoTheChosenLogoFolder() throws Exception {
        Device.startStarter();
        // Value 1 selects the external logo folder, as ModulesTest confirms through _getlogodir.
        modglobal._settings._putsimple("PodesavanjeLogotipi", 1);
        download();
        assertTrue(new File(app.getExternalFilesDir("logotipi"), "stanica5.png").isFile());
        assertTrue(labels.toString(), labels.contains(text("sinhronizujemlogotipe")));
    }

    @Test
    public void logosNewerThanFifteenDaysOrSwitchedOffAreNotDownloaded() throws Exception {
        File logos = new File(app.getFilesDir(), "logotipi");
        Device.startStarter();
        // Fourteen days is inside the fifteen-day window, so the logo step must be skipped and the
        // stored date left unchanged.
        long skipped = System.currentTimeMillis() - 14 * DAY;
        modglobal._settings._putsimple("ZadnjiDownloadLogotipa", skipped);
        download();
        // An empty array means the internal folder exists and holds nothing; a missing folder
        // gives null and fails here.
        assertArrayEquals(new String[0], logos.list());
        assertEquals(skipped, Long.parseLong(modglobal._settings._getsimple("ZadnjiDownloadLogotipa")));

        // Second fresh process, with the date still fourteen days back and logo display switched
        // off; the database still synchronises.
        Device.startStarter();
        modglobal._settings._putsimple("PrikazivanjeLogotipi", 0);
        download();
        assertArrayEquals(new String[0], logos.list());
        assertArrayEquals(SAMPLE_ROWS, stationRows());
    }

    @Test
    public void theBackupAddressServesWhenTheMainOneAnswers404AndBothFailingStillGoesOn() throws Exception {
        Device.startStarter();
        // The database is served only under the backup path, so it must be fetched from there.
        serveOnly(DB, "backup.station-data.example/data/ExYuR4di0_d8_4ndr01d_m3u8/ExYuRadio.db");
        assertEquals("com.dorvino.exyuradio.actglavna", download().getComponent().getClassName());
        assertArrayEquals(SAMPLE_ROWS, stationRows());
        assertArrayEquals(new String[0], new File(app.getFilesDir(), "logotipi").list());

        // Without the local file, the second run with nothing served shows that all five tables
        // exist but hold no rows.
        new File(app.getFilesDir(), "exyuradionb.db").delete();
        Device.startStarter();
        serveOnly();
        assertEquals("com.dorvino.exyuradio.actglavna", download().getComponent().getClassName());
        assertArrayEquals(new int[5], stationRows());
    }

    @Test
    public void whenBothStepsAreDoneTheDatesAreStoredTheTempFilesGoAndActglavnaShows() throws Exception {
        Device.startStarter();
        long before = System.currentTimeMillis();
        Intent next = download();
        // Both dates are stored as millisecond times no earlier than the start of this run.
        assertTrue(Long.parseLong(modglobal._settings._getsimple("ZadnjiDownloadBaze")) >= before);
        assertTrue(Long.parseLong(modglobal._settings._getsimple("ZadnjiDownloadLogotipa")) >= before);
        // tempdown must still exist but be empty once the download finishes.
        assertArrayEquals(new String[0], new File(app.getFilesDir(), "tempdown").list());

        actglavna glavna = Robolectric.buildActivity(actglavna.class, next).setup().get();
        Device.settle();
        // With nothing playing, the pause button shows the "pusti" text.
        assertEquals(text("pusti"), glavna._cmdpause.getText());
        assertNotNull(glavna.getWindow().getDecorView().findViewWithTag("pnltoolbar"));
    }

    @Test
    public void anArchiveThatCannotBeSynchronisedShowsTheToastAndGoesOn() throws Exception {
        Device.startStarter();
        // A sample PNG is served at the database path, so the downloaded file cannot be
        // synchronised and the failure toast must show.
        serveOnly("www.station-data.example/ExYuR4di0_im4ges/stanica1.png", DB);
        assertEquals("com.dorvino.exyuradio.actglavna", download().getComponent().getClassName());
        assertEquals(text("neuspesnasinhronizacijabaze"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDatabaseWhoseInsertFailsKeepsTheStationsThatWereThere() throws Exception {
        // The first download fills the local database with the sample rows.
        Device.startStarter();
        download();
        // Serves a copy of the sample database, then drops ims_stations from that copy so
        // inserting from it fails.
        serveOnly(DB, DB);
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(new File(System.getProperty("exyuradio.standin.files"), DB).getPath(), null, 0)) {
            d.execSQL("DROP TABLE ims_stations");
        }
        Device.startStarter();
        assertEquals("com.dorvino.exyuradio.actglavna", download().getComponent().getClassName());
        assertEquals(text("neuspesnasinhronizacijabaze"), ShadowToast.getTextOfLatestToast());
        // The earlier rows must survive the failed synchronisation.
        assertArrayEquals(SAMPLE_ROWS, stationRows());
    }

    @Test
    public void leavingTheScreenDuringTheDownloadAndComingBackGoesOnToActglavna() throws Exception {
        Device.startStarter();
        ActivityController<actdownload> screen = Robolectric.buildActivity(actdownload.class, new Intent(app, actdownload.class)).setup();
        // Right after setup the label already shows the database download text.
        assertEquals(text("preuzimambazu"), screen.get()._lblappseinizijalizuje.getText());
        // The stopped screen is left for 2 seconds of settling before it is brought back and run
        // for up to 20 seconds.
        screen.pause().stop();
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(10)) Device.settle();
        screen.restart().start().resume();
        for (long end = System.currentTimeMillis() + 20_000; !screen.get().isFinishing() && System.currentTimeMillis() < end; Thread.sleep(10)) Device.settle();
        // Throws a NullPointerException instead of failing cleanly if no activity was started.
        assertEquals("com.dorvino.exyuradio.actglavna", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertArrayEquals(SAMPLE_ROWS, stationRows());
    }
}
