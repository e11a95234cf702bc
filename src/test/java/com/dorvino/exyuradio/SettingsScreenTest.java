/*
 * Covers the actpodesavanje screen, with a fresh process whose starter has run before each test.
 * open() builds and settles the screen and keeps its controller for lifecycle calls. choose() taps
 * a row and picks an item in the list dialog it opens, returning the item that was checked before.
 * Tests check the stored theme, language and flags on opening, the row layout, language and
 * storage choices, and check box toggles. They also check saving by the save button or by leaving
 * the screen, which stores settings, moves logo files and starts main.
 */
package com.dorvino.exyuradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Part B's settings screen (actpodesavanje), started by an intent to it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can pause the last opened screen, which saves just as the button does.
     */
    private ActivityController<actpodesavanje> screen;

    @Before
    public void starterRan() throws Exception {
        Device.startStarter();
    }

    private actpodesavanje open() throws Exception {
        screen = Robolectric.buildActivity(actpodesavanje.class).setup();
        Device.settle();
        return screen.get();
    }

    /** Taps a row, then the list dialog's item (its checked item before the tap is returned). */
    private int choose(anywheresoftware.b4a.objects.PanelWrapper row, int item) throws Exception {
        // The click opens a list dialog, taken as the latest AlertDialog.
        row.getObject().performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Read before clicking, so the return value shows the choice the dialog opened with.
        int checked = d.getListView().getCheckedItemPosition();
        Shadows.shadowOf(d).clickOnItem(item);
        Device.settle();
        return checked;
    }

    private static String setting(String key) throws Exception {
        return modglobal._settings._getsimple(key);
    }

    @Test
    public void opensInTheStoredThemeLanguageAndSettingsWithTheRowsStacked() throws Exception {
        // Stores the light theme, language 1 and news off, then applies the theme and reloads
        // translations so the screen opens with them.
        modglobal._settings._putsimple("IzabranaTema", 1);
        modglobal._settings._putsimple("PodesavanjeJezik", 1);
        modglobal._settings._putsimple("PodesavanjePrikaziVesti", 0);
        modteme._applythemestyle(starter.processBA);
        modglobal._loadtranslations(starter.processBA, false);
        actpodesavanje a = open();
        // getThemeResId is not public SDK API, so it is called by reflection.
        assertEquals(R.style.ExYuThemeLight, (int) (Integer) ContextThemeWrapper.class.getMethod("getThemeResId").invoke(a));
        assertEquals("Choose a language", a._lblizaberijezik.getText().toString());
        assertEquals(modglobal._translations.Get("sacuvaj"), a._cmdsacuvaj.getText().toString());
        assertFalse(a._chkprikazvesti.getChecked());
        // The logo box stays checked because only the news setting was switched off.
        assertTrue(a._chkprikazilogotipe.getChecked());
        // Each row's top equals the bottom of the one above, and the save button sits 15 dip below
        // the last divider.
        assertEquals(a._pnlizaberijezik.getTop() + a._pnlizaberijezik.getHeight(), a._pnlcrtanula.getTop());
        assertEquals(a._pnlcrtanula.getTop() + a._pnlcrtanula.getHeight(), a._pnlprikazvesti.getTop());
        assertEquals(a._pnlcrtadva.getTop() + a._pnlcrtadva.getHeight(), a._pnlskladistenje.getTop());
        assertEquals(a._pnlcrtatri.getTop() + a._pnlcrtatri.getHeight() + Common.DipToCurrent(15), a._cmdsacuvaj.getTop());
        assertEquals(a._lblprikazvestititle.getTop() + a._lblprikazvestititle.getHeight(), a._lblprikazvestisubtitle.getTop());
        assertTrue(a._lblprikazvestititle.getHeight() > 0);
        android.view.View row = a._pnlskladistenje.getObject();
        // The row background is a state list: normal shows the list back colour, pressed shows the
        // text colour.
        assertEquals(modteme._getlistbackcolor(starter.processBA), ((GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor());
        row.setPressed(true);
        assertEquals(modteme._gettextcolor(starter.processBA), ((GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void choosingALanguageStoresItRelabelsAndPostsTheNotification() throws Exception {
        actpodesavanje a = open();
        assertEquals("Izaberi jezik", a._lblizaberijezik.getText().toString());
        // Position 1 stores code 1, relabels the screen in that language and refreshes
        // notification 1, which stays ongoing and opens actglavna.
        choose(a._pnlizaberijezik, 1);
        assertEquals("1", setting("PodesavanjeJezik"));
        assertEquals("Choose a language", a._lblizaberijezik.getText().toString());
        Notification n = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(modglobal._translations.Get("slusajtenajboljestanice"), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("com.dorvino.exyuradio.actglavna",
                Shadows.shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void languageListPositionsMapToCodesAndBack() throws Exception {
        actpodesavanje a = open();
        // Positions map to codes that skip and reorder from position 3 on: 3 gives 4, 6 gives 10,
        // 7 gives 8. Each return equal to the previous position shows the stored code maps back to
        // its list position.
        int[] codes = {0, 1, 2, 4, 5, 6, 10, 8, 11, 9};
        int previous = 0;
        for (int position = 0; position < codes.length; position++) {
            assertEquals(previous, choose(a._pnlizaberijezik, position));
            assertEquals(String.valueOf(codes[position]), setting("PodesavanjeJezik"));
            previous = position;
        }
    }

    @Test
    public void storageChoiceIsKeptUntilSave() throws Exception {
        actpodesavanje a = open();
        // The choice goes to the static logoSetting while the stored setting stays "0" until a
        // save.
        assertEquals(0, choose(a._pnlskladistenje, 1));
        assertEquals(1, actpodesavanje.logoSetting);
        assertEquals("0", setting("PodesavanjeLogotipi"));
        assertEquals(1, choose(a._pnlskladistenje, 0));
        assertEquals(0, actpodesavanje.logoSetting);
    }

    @Test
    public void newsAndLogoRowsToggleTheirCheckBoxes() throws Exception {
        actpodesavanje a = open();
        a._pnlprikazvesti.getObject().performClick();
        assertFalse(a._chkprikazvesti.getChecked());
        a._pnlprikazilogotipe.getObject().performClick();
        a._pnlprikazilogotipe.getObject().performClick();
        a._pnlprikazilogotipe.getObject().performClick();
        assertFalse(a._chkprikazilogotipe.getChecked());
        a._pnlprikazvesti.getObject().performClick();
        assertTrue(a._chkprikazvesti.getChecked());
    }

    @Test
    public void saveStoresTheSettingsMovesTheLogosBothWaysAndStartsMain() throws Exception {
        File internal = new File(app.getFilesDir(), "logotipi");
        File external = app.getExternalFilesDir("logotipi");
        // A file and a subfolder in the internal folder: saving moves the file outside but leaves
        // the subfolder.
        assertTrue(new File(internal, "stanica1.png").createNewFile());
        assertTrue(new File(internal, "podfolder").mkdir());
        actpodesavanje a = open();
        choose(a._pnlskladistenje, 1);
        // Turns news and logos off, then saves with the button.
        a._pnlprikazvesti.getObject().performClick();
        a._pnlprikazilogotipe.getObject().performClick();
        a._cmdsacuvaj.getObject().performClick();
        assertEquals("0", setting("PodesavanjePrikaziVesti"));
        assertEquals("0", setting("PrikazivanjeLogotipi"));
        assertEquals("1", setting("PodesavanjeLogotipi"));
        assertEquals("0", setting("PodesavanjeJezik"));
        // Saving clears the _isrunning flag.
        assertFalse(modglobal._isrunning);
        assertTrue(new File(external, "stanica1.png").exists());
        assertFalse(new File(internal, "stanica1.png").exists());
        assertTrue(new File(internal, "podfolder").isDirectory());
        assertTrue(a.isFinishing());
        assertEquals("com.dorvino.exyuradio.main",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // leaving the screen saves too: back to internal storage
        Device.newProcess();
        Device.startStarter();
        a = open();
        // Storage is external after the first half; choosing internal and merely pausing must save
        // and move stanica1.png back.
        choose(a._pnlskladistenje, 0);
        screen.pause();
        assertEquals("0", setting("PodesavanjeLogotipi"));
        assertTrue(new File(internal, "stanica1.png").exists());
        assertFalse(new File(external, "stanica1.png").exists());
        assertEquals("com.dorvino.exyuradio.main",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
