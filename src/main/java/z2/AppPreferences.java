package z2;

import android.content.Context;
import android.content.SharedPreferences;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's settings: one SharedPreferences file and the names of its keys. */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;
    /** the same SharedPreferences, under the name SettingsActivity uses */
    public final SharedPreferences preferences;

    public final String themeModeKey = "theme_mode";
    public final String followUpTimeKey = "follow_up_time";
    public final String firstRunTimeKey = "first_run_time";
    public final String crashReportsKey = "crash_reports";
    public final String languageKey = "language";
    public final String databaseVersionKey = "database_version";
    public final String lastDownloadTimeKey = "last_download_time";
    public final String vestiKey = "show_news";
    public final String logoKey = "show_logos";
    public final String freeVersionKey = "free_version";
    public final String launchCountKey = "launch_count";
    public final String dailyCheckEnabledKey = "daily_check_enabled";
    public final String lastDailyCheckKey = "last_daily_check";
    public final String lastUpdatePromptKey = "last_update_prompt";
    public final String latestVersionKey = "latest_version";
    public final String lastInterstitialLoadKey = "last_interstitial_load";
    /** boolean: the equalizer is on */
    public final String equalizerKey = "equalizer";
    /** the band levels as JSON, {"<band>": "<level above the lowest>"} */
    public final String storageKey = "equalizer_bands";
    /** the chosen equalizer preset's name (EqualizerActivity) */
    public final String presetKey = "equalizer_preset";

    AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("exyuradio", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
    }

    /** 1 light, 2 dark, 3 as the system */
    public int themeMode() {
        return sharedPreferences.getInt(themeModeKey, 3);
    }

    public void setThemeMode(int mode) {
        sharedPreferences.edit().putInt(themeModeKey, mode).apply();
    }

    /** The chosen language code (sr, hr, bs, mk, sl, en, no, fr, tr, de). */
    public String language() {
        return sharedPreferences.getString(languageKey, "sr");
    }

    /** Stores the chosen language's code (sr, hr, ...). */
    public void setLanguage(String code) {
        sharedPreferences.edit().putString(languageKey, code).apply();
    }

    public boolean isEqualizerEnabled() {
        return sharedPreferences.getBoolean(equalizerKey, false);
    }

    public JSONObject getBandLevels() {
        try {
            return new JSONObject(sharedPreferences.getString(storageKey, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** getBandLevels(), under the name EqualizerView uses */
    public JSONObject getJson() {
        return getBandLevels();
    }

    /** isEqualizerEnabled(), under the name ServisPlayer uses */
    public boolean isEnabled() {
        return isEqualizerEnabled();
    }

    /** getBandLevels(), under the name ServisPlayer uses */
    public JSONObject bandLevels() {
        return getBandLevels();
    }
}
