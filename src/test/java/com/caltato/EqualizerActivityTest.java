/*
 * Robolectric tests of EqualizerActivity against a scripted Equalizer with five bands, two presets
 * and levels from -1200 to 1800. The @Before method puts that equalizer in AppConstants.equalizer
 * and chooses English, and the @After method releases it and clears the field. Each test opens the
 * screen through open(), then checks that the sliders, the equalizer and the preferences agree.
 * The helpers bar, row and stored read a band's SeekBar, a laid-out preset row and the stored
 * preset name. A slider's progress is its band level plus 1200, and that progress is also what
 * gets stored.
 */
package com.caltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.caltato.fragmenti.EqualizerView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import y2.BandSeekBar;
import z2.AppConstants;
import z2.AppPreferences;
import z2.AppServices;

@RunWith(RobolectricTestRunner.class)
public class EqualizerActivityTest {
    /**
     * Band levels per preset, indexed by the preset number; usePreset copies one row onto the five
     * bands, so row 1 is what Rock applies.
     */
    private static final short[][] PRESETS = {{0, 0, 0, 0, 0}, {500, 300, -200, 400, 600}};
    /**
     * Read when the test object is built, so AppServices must already be initialized by then.
     */
    private final AppPreferences prefs = AppServices.preferences();
    private Equalizer eq;

    /** The player's equalizer on its audio session; this device has two presets and levels -1200..1800. */
    @Before
    public void playerMakesTheEqualizer() {
        prefs.sharedPreferences.edit().putString(prefs.languageKey, "en").apply();
        // Priority 0 on audio session 7. The subclass replaces only the device queries and
        // usePreset, so setBandLevel, getBandLevel and setEnabled keep the platform class's
        // behavior.
        eq = new Equalizer(0, 7) {
            @Override public short[] getBandLevelRange() { return new short[] {-1200, 1800}; }
            // Center frequencies are in milliHertz: 3600000 is 3600 Hz, which the screen labels "3
            // kHz", keeping whole kilohertz only.
            @Override public int getCenterFreq(short band) { return new int[] {60000, 230000, 910000, 3600000, 14000000}[band]; }
            @Override public short getNumberOfPresets() { return 2; }
            @Override public String getPresetName(short preset) { return preset == 0 ? "Normal" : "Rock"; }
            @Override public void usePreset(short preset) {
                for (short b = 0; b < 5; b++) setBandLevel(b, PRESETS[preset][b]);
            }
        };
        // The screen takes its equalizer from this static field; the test that sets it back to
        // null gets the error dialog instead.
        AppConstants.equalizer = eq;
    }

    @After
    public void playerReleasesIt() {
        eq.release();
        AppConstants.equalizer = null;
    }

    private EqualizerActivity open() {
        return Robolectric.buildActivity(EqualizerActivity.class).setup().get();
    }

    private static SeekBar bar(EqualizerActivity a, int band) {
        return (SeekBar) ((EqualizerView) a.binding.F).bands.get(band);
    }

    private static View row(EqualizerActivity a, int position) {
        ((RecyclerView) a.binding.B).scrollToPosition(position);
        // Idling the main looper lets the RecyclerView lay out the scrolled row; otherwise the
        // view holder can be null and the next call throws.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.binding.B).findViewHolderForAdapterPosition(position).itemView;
    }

    private String stored() {
        return prefs.sharedPreferences.getString(prefs.presetKey, "");
    }

    @Test
    public void opensWithTitleStoredSwitchOneUprightSliderPerBandAndThePresets() {
        prefs.sharedPreferences.edit().putString(prefs.presetKey, "Rock").apply();
        EqualizerActivity a = open();
        assertEquals("Equalizer", ((TextView) a.binding.E).getText().toString());
        assertFalse(((SwitchCompat) a.binding.C).isChecked());
        assertEquals(View.VISIBLE, ((View) a.binding.G).getVisibility());
        String[] labels = {"60 Hz", "230 Hz", "910 Hz", "3 kHz", "14 kHz"};
        for (int b = 0; b < 5; b++) {
            assertEquals(labels[b], bar(a, b).getContentDescription());
            // A maximum of 3000 is the width of the range, 1800 minus -1200.
            assertEquals(3000, bar(a, b).getMax());
            // Rotating by 270 degrees stands the bar upright with its low end at the bottom, so
            // dragging upward raises the progress.
            assertEquals(270f, bar(a, b).getRotation(), 0f);
        }
        assertEquals(3, a.presetAdapter.getItemCount());
        assertEquals("Custom", a.presets.get(2).name);
        assertEquals("Rock", ((TextView) row(a, 1).findViewById(com.dorvino.exyuradio.R.id.txtPreset)).getText());
        // The selected row is the stored preset, Rock, not the first one in the list.
        assertTrue(row(a, 1).isSelected());
        assertFalse(row(a, 0).isSelected());
    }

    @Test
    public void theSwitchStoresItselfMovesTheOverlayAndTurnsTheEqualizerOnAndOff() {
        EqualizerActivity a = open();
        ((SwitchCompat) a.binding.C).performClick();
        assertTrue(prefs.isEqualizerEnabled());
        assertEquals(View.INVISIBLE, ((View) a.binding.G).getVisibility());
        assertTrue(eq.getEnabled());
        ((SwitchCompat) a.binding.C).performClick();
        assertFalse(prefs.isEqualizerEnabled());
        assertEquals(View.VISIBLE, ((View) a.binding.G).getVisibility());
        assertFalse(eq.getEnabled());
    }

    @Test
    public void aTappedPresetIsStoredAndAppliedAndTheCustomEntryKeepsTheLevels() {
        EqualizerActivity a = open();
        // Rock is row 1, so each band takes its PRESETS value, and the slider shows that value
        // plus 1200: band 0 at 500 shows progress 1700.
        row(a, 1).performClick();
        assertEquals("Rock", stored());
        for (int b = 0; b < 5; b++) {
            assertEquals(PRESETS[1][b], eq.getBandLevel((short) b));
            assertEquals(PRESETS[1][b] + 1200, bar(a, b).getProgress());
        }
        assertEquals("Rock", a.presetAdapter.selectedPreset);
        // Choosing the custom entry stores its name but applies nothing, so band 3 keeps Rock's
        // 400.
        row(a, 2).performClick();
        assertEquals("Custom", stored());
        assertEquals(PRESETS[1][3], eq.getBandLevel((short) 3));
        assertTrue(row(a, 2).isSelected());
    }

    @Test
    public void draggingASliderSetsAndStoresItsBandAndSelectsTheCustomEntry() throws Exception {
        EqualizerActivity a = open();
        EqualizerView view = (EqualizerView) a.binding.F;
        SeekBar bar = bar(a, 2);
        // The touch starts at the slider's center and moves 40 pixels up, which on the upright bar
        // raises the band.
        float x = (bar.getLeft() + bar.getRight()) / 2f;
        float y = (bar.getTop() + bar.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 40, 0));
        int progress = bar.getProgress();
        // Progress above 1500 means a level above 300. The level set is progress minus 1200, and
        // the stored value is the progress itself, as a string under the band's number.
        assertTrue(progress > 1500);
        assertEquals(progress - 1200, eq.getBandLevel((short) 2));
        assertEquals(String.valueOf(progress), prefs.getBandLevels().getString("2"));
        assertEquals("Custom", stored());
        assertEquals("Custom", a.presetAdapter.selectedPreset);
    }

    @Test
    public void reopeningRestoresTheStoredPresetAndBandLevels() throws Exception {
        // The stored progress values 2000 and 100 for bands 0 and 3 become levels 800 and -1100
        // when the screen opens.
        prefs.sharedPreferences.edit().putString(prefs.presetKey, "Rock")
                .putString(prefs.storageKey, new JSONObject().put("0", "2000").put("3", "100").toString()).apply();
        EqualizerActivity a = open();
        assertEquals(800, eq.getBandLevel((short) 0));
        assertEquals(-1100, eq.getBandLevel((short) 3));
        assertEquals(2000, bar(a, 0).getProgress());
        assertEquals(100, bar(a, 3).getProgress());
        assertEquals("Rock", a.presetAdapter.selectedPreset);
    }

    @Test
    public void sliderPositionsAndStoredLevelsCountFromTheLowestLevelBothWays() {
        EqualizerView view = (EqualizerView) open().binding.F;
        // Progress 0 maps to the lowest level, -1200, and progress 3000 to the highest, 1800.
        view.setBandProgress(4, 0);
        view.setBandProgress(1, 3000);
        assertEquals(-1200, eq.getBandLevel((short) 4));
        assertEquals(1800, eq.getBandLevel((short) 1));
        // Every band is reset to 0 first, so the levels found on reopening can only come from the
        // preferences.
        eq.usePreset((short) 0);
        EqualizerActivity again = open();
        assertEquals(-1200, eq.getBandLevel((short) 4));
        assertEquals(1800, eq.getBandLevel((short) 1));
        assertEquals(0, bar(again, 4).getProgress());
        assertEquals(3000, bar(again, 1).getProgress());
    }

    @Test
    public void withoutAnEqualizerTheErrorDialogShowsAndItsOkClosesTheScreen() {
        AppConstants.equalizer = null;
        EqualizerActivity a = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The equalizer is not available. Play a station, then open it again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the button click left queued before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        EqualizerActivity a = open();
        ((View) a.binding.A).performClick();
        assertTrue(a.isFinishing());
    }
}
