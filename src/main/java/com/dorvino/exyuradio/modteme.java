/*
 * Maps the saved theme choice to the resources each screen needs: layout names, image and HTML
 * file names, ARGB colour ints, a list-view style byte, ad unit strings and an Android style
 * resource id. Each theme-dependent getter reads the "IzabranaTema" setting through
 * modglobal._settings on every call and compares its text first to "0" and then to "1", so a
 * changed setting applies on the next call with nothing cached. Any other value falls through to a
 * neutral result: an empty string, colour 0, byte 0, "NemaIme", or an unchanged style id. The
 * numbered themebitmap and themeicon methods forward to the image getters, and the info and news
 * page getters check modglobal._istablet before the theme.
 */
package com.dorvino.exyuradio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;

import b4a.example.dateutils;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

// Theme dependent layouts, colors and images.
// The "IzabranaTema" setting is 0 for the dark theme and 1 for the light theme.
public class modteme {
    /**
     * Every method in this class is static and reaches other modules through modglobal's static
     * members, not through this instance or the module fields below.
     */
    private static modteme mostCurrent = new modteme();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public actalarm _actalarm = null;
    public actdownload _actdownload = null;
    public actglavna _actglavna = null;
    public actpodesavanje _actpodesavanje = null;
    public httputils2service _httputils2service = null;
    public modglobal _modglobal = null;
    public srvalarm _srvalarm = null;
    public srvplayer _srvplayer = null;
    public srvreminder _srvreminder = null;
    public srvremindstart _srvremindstart = null;
    public srvrestar _srvrestar = null;
    public srvtajmer _srvtajmer = null;
    public srvzvonialarm _srvzvonialarm = null;
    public starter _starter = null;

    public static Object getObject() {
        // A code module has no instance to hand out, so this always throws instead of returning
        // one.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Looks up the style by resource type "style" and name through XmlLayoutBuilder and stores the
     * resulting integer id in modglobal._theme_value. When the setting is neither "0" nor "1", no
     * branch runs and the previously stored id is left as it was; the empty return string carries
     * no meaning.
     */
    public static String _applythemestyle(BA ba) throws Exception {
        XmlLayoutBuilder _builder = new XmlLayoutBuilder();
        // The setting is compared as text, so it must be stored exactly as BA.NumberToString
        // writes the number; the else-if branch reads the setting a second time only when this
        // first comparison fails.
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            modglobal._theme_value = _builder.GetResourceId("style", "ExYuThemeDark");
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            modglobal._theme_value = _builder.GetResourceId("style", "ExYuThemeLight");
        }
        return "";
    }

    /**
     * Dark gives opaque white and light gives an opaque blue (red 0, green 126, blue 255); the
     * fallback 0 is a fully transparent colour int in Android's ARGB packing.
     */
    public static int _getaccentcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.White;
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.RGB(0, 126, 255);
        } else {
            return 0;
        }
    }

    /**
     * Two opaque greys: the darker RGB(80, 80, 80) for the dark theme and the lighter RGB(170,
     * 170, 170) for the light one.
     */
    public static int _getalarmcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.RGB(80, 80, 80);
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.RGB(170, 170, 170);
        } else {
            return 0;
        }
    }

    /**
     * Image getters share one naming rule: the light file is the dark file name with "_light"
     * inserted before the extension, for example "drop_alarm.png" becomes "drop_alarm_light.png".
     */
    public static String _getalarmdropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_alarm.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_alarm_light.png";
        } else {
            return "";
        }
    }

    /**
     * Layout names use a plain "Light" suffix with no underscore, unlike image files, and a caller
     * loading the result receives "" when the setting is unknown.
     */
    public static String _getalarmlayout(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "layAlarm";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "layAlarmLight";
        } else {
            return "";
        }
    }

    /**
     * _res starts empty and only the two theme branches overwrite it, so an unknown setting
     * returns an empty unit string.
     */
    public static String _getbannerad(BA ba) throws Exception {
        String _res = "";
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            _res = "YOUR_BANNER_AD_UNIT_ID_DARK";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            _res = "YOUR_BANNER_AD_UNIT_ID_LIGHT";
        }
        return _res;
    }

    public static String _getdownloadlayout(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "layDownload";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "layDownloadLight";
        } else {
            return "";
        }
    }

    public static String _getfavoriteicon(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "player_favorite.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "player_favorite_light.png";
        } else {
            return "";
        }
    }

    public static String _getfooterimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "main_dole.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "main_dole_light.png";
        } else {
            return "";
        }
    }

    public static String _getheaderimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "main_gore.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "main_gore_light.png";
        } else {
            return "";
        }
    }

    public static String _getinfodropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_info.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_info_light.png";
        } else {
            return "";
        }
    }

    /**
     * Chooses among four HTML files by checking the device type first and the theme inside each
     * branch. For example, a phone with the setting "1" skips the tablet branch and returns
     * "infotel_light.html", while a tablet with "0" returns "infotablet.html".
     */
    public static String _getinfopagefile(BA ba) throws Exception {
        if (modglobal._istablet(ba)) {
            if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
                return "infotablet.html";
            } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
                return "infotablet_light.html";
            } else {
                return "";
            }
        } else {
            if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
                return "infotel.html";
            } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
                return "infotel_light.html";
            } else {
                return "";
            }
        }
    }

    /**
     * Unlike the banner getter, this never reads the theme setting, so both themes get the same
     * interstitial unit string.
     */
    public static String _getinterstitialad(BA ba) throws Exception {
        String _res = "";
        _res = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        return _res;
    }

    /**
     * Returns 1 for the dark theme, 2 for the light theme and 0 otherwise; these small values fit
     * in a byte, so the cast on return cannot overflow.
     */
    public static byte _getlistviewstyle(BA ba) throws Exception {
        UltimateListViewWrapper _ulvstyl = new UltimateListViewWrapper();
        _ulvstyl.Initialize(ba, (byte) 0, 0, "", "");
        // Stays 0 when neither comparison matches, and that 0 is the result for an unknown
        // setting.
        int _thcn = 0;
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            _thcn = 1;
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            _thcn = 2;
        }
        return (byte) (_thcn);
    }

    public static String _getmainlayout(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "layGlavna";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "layGlavnaLight";
        } else {
            return "";
        }
    }

    public static String _getnewsdropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_vesti.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_vesti_light.png";
        } else {
            return "";
        }
    }

    /**
     * Same tablet-then-theme shape as the info page getter; for example, a phone with the setting
     * "0" returns "vestitelefon.html".
     */
    public static String _getnewspagefile(BA ba) throws Exception {
        if (modglobal._istablet(ba)) {
            if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
                return "vestitablet.html";
            } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
                return "vestitablet_light.html";
            } else {
                return "";
            }
        } else {
            if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
                return "vestitelefon.html";
            } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
                return "vestitelefon_light.html";
            } else {
                return "";
            }
        }
    }

    public static String _getnextalarmicon(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "player_next.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "player_next_light.png";
        } else {
            return "";
        }
    }

    public static String _getnoimageplaceholder(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "no_image.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "no_image_light.png";
        } else {
            return "";
        }
    }

    /**
     * Near-black RGB(30, 30, 30) for the dark theme and near-white RGB(240, 240, 240) for the
     * light theme, both fully opaque.
     */
    public static int _getpagebackcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.RGB(30, 30, 30);
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.RGB(240, 240, 240);
        } else {
            return 0;
        }
    }

    public static String _getthemedropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_teme.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_teme_light.png";
        } else {
            return "";
        }
    }

    /**
     * Gray for the dark theme and DarkGray for the light theme.
     */
    public static int _gethinttextcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.Gray;
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.DarkGray;
        } else {
            return 0;
        }
    }

    public static int _getinversetextcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.White;
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.Black;
        } else {
            return 0;
        }
    }

    /**
     * The dark value matches the dark page background exactly, while the light value is RGB(230,
     * 230, 230), ten steps per channel darker than the light page background of 240.
     */
    public static int _getlistbackcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.RGB(30, 30, 30);
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.RGB(230, 230, 230);
        } else {
            return 0;
        }
    }

    public static String _getpauseicon(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "player_pause.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "player_pause_light.png";
        } else {
            return "";
        }
    }

    public static String _getplayicon(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "player_play.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "player_play_light.png";
        } else {
            return "";
        }
    }

    public static String _getpolicydropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_policy.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_policy_light.png";
        } else {
            return "";
        }
    }

    public static String _getpreviousalarmicon(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "player_prev.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "player_prev_light.png";
        } else {
            return "";
        }
    }

    public static String _getprofiledropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_profil.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_profil_light.png";
        } else {
            return "";
        }
    }

    public static String _getrefreshicon(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "player_refresh.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "player_refresh_light.png";
        } else {
            return "";
        }
    }

    /**
     * For the dark theme this returns the same RGB(30, 30, 30) as the page background; for the
     * light theme it returns the same blue as _getaccentcolor.
     */
    public static int _getsettingsaccentcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.RGB(30, 30, 30);
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.RGB(0, 126, 255);
        } else {
            return 0;
        }
    }

    public static String _getsettingsdropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_settings.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_settings_light.png";
        } else {
            return "";
        }
    }

    public static String _getsettingslayout(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "layPodesavanje";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "layPodesavanjeLight";
        } else {
            return "";
        }
    }

    /**
     * Returns the same pair as _getinversetextcolor: White for the dark theme and Black for the
     * light one.
     */
    public static int _getsettingstextcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.White;
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.Black;
        } else {
            return 0;
        }
    }

    public static String _getstationplayicon(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "station_play.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "station_play_light.png";
        } else {
            return "";
        }
    }

    public static String _getsyncdropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_sinhronizuj.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_sinhronizuj_light.png";
        } else {
            return "";
        }
    }

    /**
     * The pairing here is Black for "0" and White for "1", the opposite of _getinversetextcolor
     * and _getsettingstextcolor.
     */
    public static int _gettextcolor(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return Colors.Black;
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return Colors.White;
        } else {
            return 0;
        }
    }

    /**
     * Returns display names rather than file names; "NemaIme" is the only fallback among the
     * string getters that is not empty.
     */
    public static String _getthemename(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "Tamna";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "Svetla";
        } else {
            return "NemaIme";
        }
    }

    public static String _gettimerdropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_timer.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_timer_light.png";
        } else {
            return "";
        }
    }

    public static String _getturnoffdropimage(BA ba) throws Exception {
        if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(0))) {
            return "drop_ugasi.png";
        } else if (modglobal._settings._getsetting("IzabranaTema").equals(BA.NumberToString(1))) {
            return "drop_ugasi_light.png";
        } else {
            return "";
        }
    }

    /**
     * The images the starter loads into modglobal: three full-size pictures (header, footer, no-image)
     * and eleven 32dip icons (the ten menu icons and the station play icon).
     */
    public static String _themebitmap1file(BA ba) throws Exception {
        // Returns whatever _getheaderimage returns, so an unknown setting gives an empty name here
        // too; each numbered method below forwards the same way to exactly one image getter.
        return _getheaderimage(ba);
    }

    /**
     * Second bitmap slot, forwarding to the footer image.
     */
    public static String _themebitmap2file(BA ba) throws Exception {
        return _getfooterimage(ba);
    }

    /**
     * Third bitmap slot, forwarding to the placeholder picture used when there is no image.
     */
    public static String _themebitmap3file(BA ba) throws Exception {
        return _getnoimageplaceholder(ba);
    }

    /**
     * The icon slots start here: slots one to ten forward to the drop-menu image getters in order.
     */
    public static String _themeicon1file(BA ba) throws Exception {
        return _getalarmdropimage(ba);
    }

    public static String _themeicon2file(BA ba) throws Exception {
        return _getinfodropimage(ba);
    }

    public static String _themeicon3file(BA ba) throws Exception {
        return _getnewsdropimage(ba);
    }

    public static String _themeicon4file(BA ba) throws Exception {
        return _getthemedropimage(ba);
    }

    public static String _themeicon5file(BA ba) throws Exception {
        return _getpolicydropimage(ba);
    }

    public static String _themeicon6file(BA ba) throws Exception {
        return _getprofiledropimage(ba);
    }

    public static String _themeicon7file(BA ba) throws Exception {
        return _getsettingsdropimage(ba);
    }

    public static String _themeicon8file(BA ba) throws Exception {
        return _getsyncdropimage(ba);
    }

    public static String _themeicon9file(BA ba) throws Exception {
        return _gettimerdropimage(ba);
    }

    public static String _themeicon10file(BA ba) throws Exception {
        return _getturnoffdropimage(ba);
    }

    public static String _themeicon11file(BA ba) throws Exception {
        // Slot eleven is the only icon slot that forwards to a player icon getter rather than a
        // drop-menu image getter.
        return _getstationplayicon(ba);
    }

    public static String _process_globals() throws Exception {
        // This module declares no process globals, so there is nothing to set up and the method
        // just returns an empty string.
        return "";
    }
}
