/*
 * Checks how the app starts through main and the starter service. main must open the download
 * screen and finish. A first run must copy the two databases, create the working folders and fill
 * the settings store with defaults. A later run must keep the stored values, add back missing keys
 * and reset a user ID it cannot use. Analytics and the crash reporter must follow the stored
 * consent. Each test reads its results from the static fields of modglobal and starter.
 */
package com.dorvino.exyuradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Part B's start: main, the starter service and what it seeds. */
@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    /**
     * One day in milliseconds, 86,400,000. Because DAY is a long, 35 * DAY is computed as a long.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mainMakesTheGlobalsRunsTheStarterAndOpensTheDownloadScreen() throws Exception {
        // Device.newProcess runs before main is built, and Device.settle after it, so the asserts
        // see the state once the starter has finished.
        Device.newProcess();
        ActivityController<main> start = Robolectric.buildActivity(main.class).setup();
        Device.settle();
        assertTrue("the starter ran", modglobal._settings.IsInitialized());
        // A translated string is present, which shows the translations were loaded before main
        // moved on.
        assertEquals("Preuzimam bazu stanica...", modglobal._translations.Get("preuzimambazu"));
        // main hands over to actdownload and finishes itself instead of staying on screen.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorvino.exyuradio.actdownload", next.getComponent().getClassName());
        assertTrue(start.get().isFinishing());
    }

    @Test
    public void firstRunCopiesTheDatabasesAndSeedsTheSettings() throws Exception {
        // This time is taken before the starter runs, so the seeded download times can be checked
        // against it to within a minute.
        long before = System.currentTimeMillis();
        Device.startStarter();
        File files = app.getFilesDir();
        assertTrue(new File(files, "translate.db").exists());
        assertTrue(new File(files, "exyuradionb.db").exists());
        assertTrue(modglobal._isnotified);
        assertTrue(new File(files, "tempdown").isDirectory());
        assertTrue(new File(files, "logotipi").isDirectory());
        keyvaluestore kvs = modglobal._settings;
        // Each of these keys must exist after a first run; this loop does not check their values.
        for (String key : new String[] {"DatumPoslednjeVesti", "DatumPoslednjeProvereVesti", "IzabranaTema", "VremeAlarma",
                "KorisnikUserName", "KorisnikPassword", "KorisnikSessionID", "KorisnikEmail", "PodesavanjePrikaziVesti",
                "ProveraVerzije", "DatumPoslednjiPrikazAda", "PoslednjeSlusanje", "PozoviDaGlasajuZaApp1", "InterAdPoslednjiZahtev"}) {
            assertTrue(key, kvs._containskey(key));
        }
        assertEquals("0", kvs._getsimple("IzabranaTema"));
        assertEquals("0", kvs._getsimple("KorisnikID"));
        assertEquals("0", kvs._getsimple("PodesavanjeLogotipi"));
        assertEquals("1", kvs._getsimple("PrikazivanjeLogotipi"));
        assertEquals("30", kvs._getsimple("VremePrikazaAda"));
        assertEquals("0", kvs._getsimple("SaglasnostAnalitika"));
        // Both download times are seeded 35 days back, which is 3,024,000,000 ms before now. The
        // 60,000 ms delta allows for the time the starter took.
        assertEquals(before - 35 * DAY, Long.parseLong(kvs._getsimple("ZadnjiDownloadBaze")), 60_000);
        assertEquals(before - 35 * DAY, Long.parseLong(kvs._getsimple("ZadnjiDownloadLogotipa")), 60_000);
        main._typjednaradiostanica alarm = (main._typjednaradiostanica) kvs._getobject("StanicaAlarma");
        assertTrue(alarm.IsInitialized);
        assertEquals("", alarm.Stream);
        assertTrue(modglobal._user.IsInitialized);
        assertEquals("", modglobal._user.UserName);
        // Theme setting 0 maps to the dark style; the later-run test shows 1 mapping to the light
        // one.
        assertEquals(R.style.ExYuThemeDark, modglobal._theme_value);
        assertTrue(modglobal._isrunning);
        // The theme icons are scaled to 32 dip at the current density.
        assertEquals(Common.DipToCurrent(32), modglobal._themeicon11.getObject().getWidth());
        assertTrue(modglobal._themebitmap3.IsInitialized());
    }

    @Test
    public void laterRunKeepsStoredValuesAddsMissingKeysAndResetsABadUserId() throws Exception {
        Device.startStarter();
        keyvaluestore kvs = modglobal._settings;
        kvs._putsimple("IzabranaTema", 1);
        kvs._putsimple("ZadnjiDownloadBaze", 5L);
        kvs._putsimple("KorisnikUserName", "ana");
        kvs._putsimple("KorisnikID", "x7");
        // The settings live in an SQLite file named dbsettings, in a table main keyed by key.
        // Deleting the row directly leaves the store without that key. The database is closed
        // before the starter runs again.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "dbsettings").getPath(), null, 0)) {
            db.delete("main", "key = ?", new String[] {"VremePrikazaAda"});
        }

        Device.startStarter();
        kvs = modglobal._settings;
        // On this second start _isnotified is false, while on a first run it is true.
        assertFalse(modglobal._isnotified);
        assertEquals("1", kvs._getsimple("IzabranaTema"));
        assertEquals(R.style.ExYuThemeLight, modglobal._theme_value);
        assertEquals("5", kvs._getsimple("ZadnjiDownloadBaze"));
        // The deleted key comes back with its default of 30, and the values stored above are kept.
        assertEquals("30", kvs._getsimple("VremePrikazaAda"));
        assertEquals("ana", modglobal._user.UserName);
        // A non-numeric user ID such as x7 is reset to 0, both in the store and in
        // modglobal._user.
        assertEquals("0", kvs._getsimple("KorisnikID"));
        assertEquals(0, modglobal._user.ID);
    }

    @Test
    public void analyticsAndCrashReportingFollowTheConsent() throws Exception {
        Device.startStarter();
        // With the default consent of 0, neither analytics nor the crash reporter is set up.
        assertFalse(starter._analyticsenabled);
        assertFalse(starter._analytics.IsInitialized());
        assertFalse(starter._crashreporter.IsInitialized());

        // The starter reads consent when it starts, so it is run again after 1 is stored.
        modglobal._settings._putsimple("SaglasnostAnalitika", 1);
        Device.startStarter();
        assertTrue(starter._analyticsenabled);
        assertTrue(starter._analytics.IsInitialized());
        assertTrue(starter._crashreporter.IsInitialized());
    }
}
