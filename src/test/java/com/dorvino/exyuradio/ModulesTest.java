/*
 * Calls the public methods of the modglobal and modteme modules directly. Each test first runs
 * Device.startStarter, so settings and translations are loaded and starter.processBA can be passed
 * as the BA argument. The checks cover temp-folder cleanup, the logo folder choice, the user
 * agent, tablet detection and font size by screen qualifiers, and a decrypt round trip of
 * _encrypt. They also cover the translation column chosen per language code and the theme getters
 * for stored theme values 1, 0 and 2.
 */
package com.dorvino.exyuradio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import java.io.File;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code modules' public calls: modglobal and modteme. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void modglobalPublicCalls() throws Exception {
        Device.startStarter();
        // Process BA of the starter service, passed to every module call below.
        BA ba = starter.processBA;
        File temp = new File(app.getFilesDir(), "tempdown");
        // A file placed in tempdown shows that _cleartempdownloads empties the folder yet leaves
        // it in place, since list() is not null.
        assertTrue(new File(temp, "ExYuRadio.db").createNewFile());
        modglobal._cleartempdownloads(ba);
        assertArrayEquals(new String[0], temp.list());

        assertEquals(new File(app.getFilesDir(), "logotipi").getPath(), modglobal._getlogodir(ba));
        // The logo folder is internal by default and switches to the app's external files folder
        // when PodesavanjeLogotipi is 1.
        modglobal._settings._putsimple("PodesavanjeLogotipi", 1);
        assertEquals(app.getExternalFilesDir("logotipi").getPath(), modglobal._getlogodir(ba));

        assertEquals("EX-YURadioANDROID/1.0 (Windows NT 6.1; WOW64; rv:36.0) Gecko/20100101 EX-YURadioANDROID/1.0",
                modglobal._getuseragent(ba));
        assertFalse(modglobal._istablet(ba));
        assertEquals(16, modglobal._getfontsize(ba));
        // Changing qualifiers mid-test to w800dp-h1280dp makes _istablet true and raises the font
        // size from 16 to 20.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        assertTrue(modglobal._istablet(ba));
        assertEquals(20, modglobal._getfontsize(ba));

        // Decrypts the Base64 output with Triple DES in CBC mode with PKCS5 padding, using the key
        // and IV shown. It must give back the original UTF-8 text, non-ASCII letter included.
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[24], "DESede"), new IvParameterSpec("e9x2y1u3".getBytes(StandardCharsets.UTF_8)));
        byte[] plain = c.doFinal(android.util.Base64.decode(modglobal._encrypt(ba, "lozinka šifra"), 0));
        assertEquals("lozinka šifra", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void translationsLoadFromTheColumnOfTheStoredLanguage() throws Exception {
        Device.startStarter();
        // Column order matches language codes 0 to 11, so code n must read columns[n].
        String[] columns = {"srpskib", "engleskib", "makedosnkib", "crnogorskib", "bosanskib", "hrvatskib",
                "slovenackib", "rumunskib", "francuskib", "nemackib", "norveskib", "turskib"};
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "translate.db").getPath(), null, 0)) {
            StringBuilder values = new StringBuilder("'probni'");
            for (String col : columns) values.append(", '").append(col).append("'");
            // Each column of the inserted row holds its own name, so the returned translation
            // shows which column was read.
            db.execSQL("INSERT INTO translatet (strt, " + String.join(", ", columns) + ") VALUES (" + values + ")");
        }
        for (int code = 0; code < 12; code++) {
            modglobal._settings._putsimple("PodesavanjeJezik", code);
            modglobal._loadtranslations(starter.processBA, false);
            assertEquals(columns[code], modglobal._translations.Get("probni"));
        }
    }

    @Test
    public void modtemeGettersFollowTheStoredTheme() throws Exception {
        Device.startStarter();
        BA ba = starter.processBA;
        // Theme 1 gives the light style and colours, theme 0 the dark ones. Any other value, here
        // 2, keeps the dark style but gives empty or zero getters and the name "NemaIme".
        modglobal._settings._putsimple("IzabranaTema", 1);
        modteme._applythemestyle(ba);
        assertEquals(R.style.ExYuThemeLight, modglobal._theme_value);
        assertEquals(Colors.RGB(0, 126, 255), modteme._getaccentcolor(ba));
        assertEquals(Colors.White, modteme._gettextcolor(ba));
        assertEquals("layDownloadLight", modteme._getdownloadlayout(ba));
        assertEquals("drop_alarm_light.png", modteme._themeicon1file(ba));
        assertEquals("infotel_light.html", modteme._getinfopagefile(ba));

        modglobal._settings._putsimple("IzabranaTema", 0);
        modteme._applythemestyle(ba);
        assertEquals(R.style.ExYuThemeDark, modglobal._theme_value);
        assertEquals(Colors.White, modteme._getaccentcolor(ba));
        assertEquals(Colors.Black, modteme._gettextcolor(ba));
        assertEquals("layDownload", modteme._getdownloadlayout(ba));
        assertEquals("main_gore.png", modteme._themebitmap1file(ba));

        modglobal._settings._putsimple("IzabranaTema", 2);
        modteme._applythemestyle(ba);
        assertEquals(R.style.ExYuThemeDark, modglobal._theme_value);
        assertEquals(0, modteme._getaccentcolor(ba));
        assertEquals("", modteme._getdownloadlayout(ba));
        assertEquals("NemaIme", modteme._getthemename(ba));
    }
}
