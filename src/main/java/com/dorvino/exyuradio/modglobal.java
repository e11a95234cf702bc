/*
 * Holds the process-wide state that the app's activities and services share, plus helper routines
 * they call. _process_globals creates the shared objects and points the alias fields at those same
 * instances, so it has to run before anything reads them. _loadtranslations fills _dict from
 * translate.db in the language chosen in _settings. _getlogodir also depends on the contents of
 * _settings. Starting and stopping playback is not done here: it is passed to srvplayer as queued
 * calls.
 */
package com.dorvino.exyuradio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AnalyticsTracker;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class modglobal {
private static modglobal mostCurrent = new modglobal();
public static AnalyticsTracker _analytics = null;
public static boolean _isloaded = false;
public static CanvasWrapper.BitmapWrapper _bitmap1 = null;
public static CanvasWrapper.BitmapWrapper _bitmap2 = null;
public static CanvasWrapper.BitmapWrapper _bitmap3 = null;
public static CanvasWrapper.BitmapWrapper _bitmap4 = null;
/**
 * Settings store read here under two keys: "PodesavanjeJezik" holds the language index 0 to 11 and
 * "PodesavanjeLogotipi" holds the logo storage choice.
 */
public static keyvaluestore _settings = null;
public static main._typkorisnik _corisnik = null;
public static int _progress = 0;
public static int _percenttemp = 0;
public static boolean _isownrequest = false;
public static boolean _isdialog1 = false;
public static int _theme_value = 0;
public static boolean _isdownloading = false;
public static CanvasWrapper.BitmapWrapper _bitmap5 = null;
public static CanvasWrapper.BitmapWrapper _bitmap6 = null;
public static CanvasWrapper.BitmapWrapper _bitmap7 = null;
public static CanvasWrapper.BitmapWrapper _bitmap8 = null;
public static CanvasWrapper.BitmapWrapper _bitmap9 = null;
public static CanvasWrapper.BitmapWrapper _bitmap10 = null;
public static CanvasWrapper.BitmapWrapper _bitmap11 = null;
public static CanvasWrapper.BitmapWrapper _bitmap12 = null;
public static CanvasWrapper.BitmapWrapper _bitmap13 = null;
public static CanvasWrapper.BitmapWrapper _bitmap14 = null;
public static int _lastpressed = 0;
public static boolean _isrunning = false;
public static String _url = "";
public static String _logo = "";
/**
 * Maps each "strt" key of the translatet table to its text in the selected language.
 * _loadtranslations clears and refills this one instance in place, so the _translations alias
 * always sees the current contents.
 */
public static Map _dict = null;
 // the names the other modules use for the same objects: _translations is _dict, _analyticstracker is
 // _analytics, _user is _corisnik, _themebitmap1..3 are _bitmap1..3 (set in _process_globals)
public static Map _translations = null;
public static AnalyticsTracker _analyticstracker = null;
public static main._typkorisnik _user = null;
public static CanvasWrapper.BitmapWrapper _themebitmap1 = null;
public static CanvasWrapper.BitmapWrapper _themebitmap2 = null;
public static CanvasWrapper.BitmapWrapper _themebitmap3 = null;
 // the 32dip theme icons the starter loads
public static CanvasWrapper.BitmapWrapper _themeicon1 = null;
public static CanvasWrapper.BitmapWrapper _themeicon2 = null;
public static CanvasWrapper.BitmapWrapper _themeicon3 = null;
public static CanvasWrapper.BitmapWrapper _themeicon4 = null;
public static CanvasWrapper.BitmapWrapper _themeicon5 = null;
public static CanvasWrapper.BitmapWrapper _themeicon6 = null;
public static CanvasWrapper.BitmapWrapper _themeicon7 = null;
public static CanvasWrapper.BitmapWrapper _themeicon8 = null;
public static CanvasWrapper.BitmapWrapper _themeicon9 = null;
public static CanvasWrapper.BitmapWrapper _themeicon10 = null;
public static CanvasWrapper.BitmapWrapper _themeicon11 = null;
 // true on the first run (the starter found no station database yet)
public static boolean _isnotified = false;
public static Map _runtimedata = null;
 // the sleep timer's length in milliseconds
public static long _lastcode = 0L;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public actalarm _actalarm = null;
public actdownload _actdownload = null;
public actglavna _actglavna = null;
public actpodesavanje _actpodesavanje = null;
public httputils2service _httputils2service = null;
public modteme _modteme = null;
public srvalarm _srvalarm = null;
public srvplayer _srvplayer = null;
public srvreminder _srvreminder = null;
public srvremindstart _srvremindstart = null;
public srvrestar _srvrestar = null;
public srvtajmer _srvtajmer = null;
public srvzvonialarm _srvzvonialarm = null;
public starter _starter = null;

/**
 * The module has only static members and no instance to hand out, so asking for one is an error.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static boolean  _istablet(BA ba) throws Exception{
 // devices of 6 inches or more count as tablets
return !(Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() < 6.0);
}
/**
 * Encrypts the UTF-8 bytes of _text with Triple DES in CBC mode with PKCS5 padding, then returns
 * the ciphertext as a Base64 string. A new cipher and key are built on every call, so calls share
 * no state.
 */
public static String  _encrypt(BA ba,String _text) throws Exception{
CipherWrapper.KeyGeneratorWrapper _keygen = new CipherWrapper.KeyGeneratorWrapper();
CipherWrapper _cipher = new CipherWrapper();
Base64 _base64 = new Base64();
ByteConverter _converter = new ByteConverter();
// CBC mode needs an IV of exactly one 8-byte block. This 8-character ASCII string gives 8 UTF-8
// bytes, and a different length would make the cipher reject it.
byte[] _iv = _converter.StringToBytes("e9x2y1u3", "UTF8");
_cipher.Initialize("DESede/CBC/PKCS5Padding");
_cipher.setInitialisationVector(_iv);
_keygen.Initialize("DESede");
 // placeholder 24-byte key
_keygen.KeyFromBytes(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0});
// The key and IV are fixed, so the same text always encrypts to the same Base64 output. That lets
// results be compared, but it also means equal inputs can be spotted.
byte[] _encrypted = _cipher.Encrypt(_converter.StringToBytes(_text, "UTF8"), _keygen.getKey(), true);
return _base64.EncodeBtoS(_encrypted, 0, _encrypted.length);
}
/**
 * Deletes every file in the tempdown folder under internal storage. Always returns an empty
 * string.
 */
public static String  _cleartempdownloads(BA ba) throws Exception{
String _dir = File.getDirInternal();
new List().Initialize();
List _files = File.ListFiles(_dir + "/tempdown");
// Walks the list from its last index down to 0. A folder with no files gives a size of 0, so the
// loop body never runs.
for (int _i = _files.getSize() - 1; _i >= 0; _i--) {
String _filename = BA.ObjectToString(_files.Get(_i));
try {
// A file that fails to delete is recorded as the last exception and logged. The loop then carries
// on with the rest, so one locked file does not stop the cleanup.
File.Delete(_dir + "/tempdown", _filename);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("15794196", "", 0);
}
}
return "";
}
/**
 * Creates or resets every shared global. The alias fields are assigned only after the objects they
 * point to exist.
 */
public static String  _process_globals() throws Exception{
_analytics = new AnalyticsTracker();
_isloaded = false;
_bitmap1 = new CanvasWrapper.BitmapWrapper();
_bitmap2 = new CanvasWrapper.BitmapWrapper();
_bitmap3 = new CanvasWrapper.BitmapWrapper();
_bitmap4 = new CanvasWrapper.BitmapWrapper();
_settings = new keyvaluestore();
_corisnik = new main._typkorisnik();
_progress = 0;
_percenttemp = 0;
_isownrequest = false;
_isdialog1 = false;
_theme_value = 0;
_isdownloading = false;
_bitmap5 = new CanvasWrapper.BitmapWrapper();
_bitmap6 = new CanvasWrapper.BitmapWrapper();
_bitmap7 = new CanvasWrapper.BitmapWrapper();
_bitmap8 = new CanvasWrapper.BitmapWrapper();
_bitmap9 = new CanvasWrapper.BitmapWrapper();
_bitmap10 = new CanvasWrapper.BitmapWrapper();
_bitmap11 = new CanvasWrapper.BitmapWrapper();
_bitmap12 = new CanvasWrapper.BitmapWrapper();
_bitmap13 = new CanvasWrapper.BitmapWrapper();
_bitmap14 = new CanvasWrapper.BitmapWrapper();
_lastpressed = 0;
_isrunning = false;
_url = "";
_logo = "";
_dict = new Map();
// These are plain reference copies, not separate objects. Anything put into _dict shows up through
// _translations too, but if _dict were later replaced with a new Map, the alias would still point
// to the old one. The _themeicon fields are not set here and stay null until something assigns
// them.
_translations = _dict;
_analyticstracker = _analytics;
_user = _corisnik;
_themebitmap1 = _bitmap1;
_themebitmap2 = _bitmap2;
_themebitmap3 = _bitmap3;
_isnotified = false;
_runtimedata = new Map();
_lastcode = 0L;
return "";
}
public static boolean  _isreadyforstart(BA ba) throws Exception{
return true;
}
/**
 * A setting of exactly "0" gives the logotipi folder in internal storage. Any other stored value
 * gives the external folder. Example: "1" leads to the external path.
 */
public static String  _getlogodir(BA ba) throws Exception{
String _dir;
 // setting 0 keeps logos in internal storage, otherwise in the external safe dir
if (_settings._getsimple("PodesavanjeLogotipi").equals(BA.NumberToString(0))) {
_dir = File.getDirInternal() + "/logotipi";
} else {
_dir = new RuntimePermissions().GetSafeDirDefaultExternal("logotipi");
}
return _dir;
}
public static String  _startmpegplayer(BA ba,String _streamurl,boolean _flag) throws Exception{
// Uses the process-level BA when one exists, so the queued call is tied to the process and not to
// a single activity.
BA _processba = ba.processBA != null ? ba.processBA : ba;
// the station now playing, which srvplayer reads for the song title and to resume after a loss of focus
starter._streaminfo.Stream = _streamurl;
// CallSubDelayed2 only queues the call to the player service's StartujMpegPlayer sub, passing the
// stream URL, and starts the service if needed. Playback begins after this method returns. Stream
// is assigned before the call is queued.
Common.CallSubDelayed2(_processba, srvplayer.getObject(), "StartujMpegPlayer", _streamurl);
return "";
}
public static String  _stopmpegplayer(BA ba) throws Exception{
BA _processba = ba.processBA != null ? ba.processBA : ba;
// Queued in the same way as the start call. A stop requested right after a start runs after it, in
// call order.
Common.CallSubDelayed(_processba, srvplayer.getObject(), "StopirajMpegPlayer");
return "";
}
public static String  _getgdprmessage(BA ba) throws Exception{
// A fixed text that does not come from _dict, so it stays the same whatever language is selected.
return "Da bi smo se prilagodili GDPR zakonu i ostvarili Va\u0161a prava u potpunosti, zamolili bi smo Vas da pro\u010ditate kompletan tekst pre odgovora.\n(Skrolujte tekst na gore)\n\nOve podatke bi ste slali na Google Firebase Analytics i Google Firebase Crashlytics:\n\n- Va\u0161u IP adresu\n- Va\u0161u okvirnu starost \n- Dr\u017eavu iz koje ste\n- Va\u0161u geografsku lokaciju\n- Va\u0161a interesovanja\n- Tip ure\u0111aja\n- Jezik ure\u0111aja\n- ID ure\u0111aja\n- ID instance\n- Broj korisnika i broj sesija\n- Trajanje sesije\n- Operativni system\n- Model ure\u0111aja\n- Podatke o mobilnoj mre\u017ei\n- Datum i vreme kada ste prvi put startovali aplikaciju\n- Prodavnica sa koje ste preuzeli aplikaciju\n- Verziju aplikacije\n- Broj startovanja aplikacije\n- Broj nadogradnji aplikacije\n- Stack trace sru\u0161ene aplikacije\n\nPodaci se cuvaju 14 meseci na Google Firebase Analytics kao i 180 dana na Google Firebase Crashlytics.\nVa\u0161i podaci su bezbedni. Ne\u0107e biti deljeni niti prodavani i koristi\u0107e se ISKLJU\u010cIVO u svrhe analize rada aplikacije, kao i ispravljanje potencijalnih bagova.\nSlanjem podataka nam poma\u017eete da aplikacija bude bolja i stabilnija.\nVa\u017eno je napomenuti da Va\u0161u odluku uvek mo\u017eete promeniti iz menija opcija Privatnost.\nUkoliko imate manje od 16 godina obavezno kliknite na opciju NE.\n\nDa li \u017eelite da \u0161aljete gore navedene podatke na Google Firebase Analytics i Google Firebase Crashlytics?";
}
/**
 * Rebuilds _dict from translate.db in internal storage for the stored language, then optionally
 * reports that language to analytics.
 */
public static String  _loadtranslations(BA ba,boolean _trackevent) throws Exception{
int _i = 0;
if (!_dict.IsInitialized()) {
_dict.Initialize();
}
// Clearing first makes sure no keys from a previously loaded language remain.
_dict.Clear();
// A missing language setting is saved as 0 before it is read, so the parse below always has a
// value.
if (!_settings._containskey("PodesavanjeJezik")) {
_settings._putsimple("PodesavanjeJezik", 0);
}
SQL _sql = new SQL();
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
if (!_sql.IsInitialized()) {
_sql.Initialize(File.getDirInternal(), "translate.db", false);
}
_cursor.setObject(_sql.ExecQuery("SELECT * FROM translatet"));
// The value is parsed as a double and cut to an int, so a stored "5" or "5.0" both select index 5.
// With index 5, each row's hrvatskib column is stored under its strt key.
int _language = (int) Double.parseDouble(_settings._getsimple("PodesavanjeJezik"));
int _lastrow = _cursor.getRowCount() - 1;
 // fill the map with the column of the selected language
for (; _i <= _lastrow; _i++) {
_cursor.setPosition(_i);
if (_language == 0) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("srpskib"));
} else if (_language == 1) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("engleskib"));
} else if (_language == 2) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("makedosnkib"));
} else if (_language == 3) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("crnogorskib"));
} else if (_language == 4) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("bosanskib"));
} else if (_language == 5) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("hrvatskib"));
} else if (_language == 6) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("slovenackib"));
} else if (_language == 7) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("rumunskib"));
} else if (_language == 8) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("francuskib"));
} else if (_language == 9) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("nemackib"));
} else if (_language == 10) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("norveskib"));
} else if (_language == 11) {
_dict.Put(_cursor.GetString("strt"), _cursor.GetString("turskib"));
}
}
_cursor.Close();
_sql.Close();
// Tracking happens only when the caller asks for it and analytics is enabled in starter. The
// tracker is initialized on first use, and then one event is sent: category Podesavanje, action
// Jezik, the language name as label, and a value of 1.
if (_trackevent) {
if (starter._analyticsenabled) {
if (!_analytics.IsInitialized()) {
_analytics.Initialize(ba.processBA == null ? ba : ba.processBA);
}
if (_language == 0) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Srpski", 1L);
} else if (_language == 1) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Engleski", 1L);
} else if (_language == 2) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Makedonski", 1L);
} else if (_language == 3) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Crnogorski", 1L);
} else if (_language == 4) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Bosanski", 1L);
} else if (_language == 5) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Hrvatski", 1L);
} else if (_language == 6) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Slovenacki", 1L);
} else if (_language == 7) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Rumunski", 1L);
} else if (_language == 8) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Francuski", 1L);
} else if (_language == 9) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Nemacki", 1L);
} else if (_language == 10) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Norveski", 1L);
} else if (_language == 11) {
_analytics.TrackEvent(ba.processBA == null ? ba : ba.processBA, "Podesavanje", "Jezik", "Turski", 1L);
}
}
}
return "";
}
public static int  _getfontsize(BA ba) throws Exception{
// Uses the same 6-inch threshold as _istablet. For example, a 5.5-inch screen gets 16 and a 7-inch
// screen gets 20.
return Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() < 6.0 ? 16 : 20;
}
public static String  _getuseragent(BA ba) throws Exception{
// The app label with its spaces removed is joined to "ANDROID/" and the version name. That part
// appears at both ends of a fixed browser-style middle section. For example, a label of "A B" with
// version 2.0 gives "ABANDROID/2.0 (Windows NT …) … ABANDROID/2.0".
String _appname = B4AApplication.getLabelName().replace(" ", "");
String _version = B4AApplication.getVersionName();
String _appname2 = B4AApplication.getLabelName().replace(" ", "");
return _appname + "ANDROID/" + _version + " (Windows NT 6.1; WOW64; rv:36.0) Gecko/20100101 " + _appname2 + "ANDROID/"
		+ B4AApplication.getVersionName();
}
}
