/*
 * Builds the equalizer screen. It looks up every required view in an inflated layout. When the
 * shared audio equalizer reports a band count and a level range, it sets up a band view with
 * center frequencies and a slider span, lists the device presets plus one custom entry, and
 * reapplies saved per-band levels to both the equalizer and the view. Levels move between two
 * scales: the equalizer uses absolute levels within its reported range, while the view and stored
 * values use offsets from the lowest level. onPresetSelected saves the chosen name and either
 * applies a device preset, copying its band levels into the view, or only highlights the custom
 * entry. All equalizer access goes through the static AppConstants.equalizer, which is read again
 * before each call and treated as absent when null.
 */
package com.caltato;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.fragmenti.EqualizerView;
import com.google.android.gms.internal.ads.lq;
import com.dorvino.exyuradio.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import m7.ViewBinder;

import org.json.JSONException;
import org.json.JSONObject;

import recycler.ScrollListener;

import listeners.BackClickListener;
import listeners.ClickListener;
import listeners.CheckedListener;
import listeners.PresetCallback;
import listeners.DialogClickListener;

import adapters.PresetAdapter;

import y2.EqualizerListener;

import z2.AppConstants;
import z2.AppPreferences;
import z2.AppServices;
import z2.UserEntry;

/**
 * Suppressed because the preset adapter is refreshed with notifyDataSetChanged instead of
 * finer-grained notifications.
 */
@SuppressLint({"NotifyDataSetChanged"})
public final class EqualizerActivity extends AppCompatActivity implements EqualizerListener {
    // Saved band levels, loaded in onCreate, keyed by band index as a string; each value is a
    // level string relative to the lowest band level.
    public JSONObject savedLevels;
    // Created in onCreate; it is null before then, which is why onPresetSelected checks it before
    // every use.
    public PresetAdapter presetAdapter;

    // Set once in onCreate; its fields y through H hold the root layout and the nine looked-up
    // views, and later code reads them back through casts to the matching view types.
    public lq binding;

    public static final int DEFAULT_INDEX = 0;

    // Holds one entry per device preset, in index order, followed by a single custom entry, so
    // list positions match the equalizer's preset indices.
    public final ArrayList<UserEntry> presets = new ArrayList<>(0);

    // Inflates and checks the layout, then either configures the equalizer UI or shows an error
    // dialog, and logs an analytics event in both cases.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only JSONException is caught here; it is rethrown unchecked so the caller sees the
        // original exception.
        try {
            super.onCreate(savedInstanceState);
            // Inflated without a parent; the root becomes the content view further down.
            View root = getLayoutInflater().inflate(R.layout.activity_equalizer, null, false);
            // missingId always holds the ID of the view being looked up, so if any lookup returns
            // null, control falls out of the nested ifs to the throw, which names that exact view.
            int missingId = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(root, R.id.imageView2);
            if (imageView2 != null) {
                missingId = R.id.imgBack;
                ImageView imgBack = (ImageView) ViewBinder.findChildViewById(root, R.id.imgBack);
                if (imgBack != null) {
                    missingId = R.id.rvEqualizerPresets;
                    RecyclerView rvEqualizerPresets =
                            (RecyclerView) ViewBinder.findChildViewById(root, R.id.rvEqualizerPresets);
                    if (rvEqualizerPresets != null) {
                        missingId = R.id.swEqualizer;
                        SwitchCompat swEqualizer = (SwitchCompat) ViewBinder.findChildViewById(root, R.id.swEqualizer);
                        if (swEqualizer != null) {
                            missingId = R.id.textView2;
                            TextView textView2 = (TextView) ViewBinder.findChildViewById(root, R.id.textView2);
                            if (textView2 != null) {
                                missingId = R.id.txtEkvilajzeriNaslov;
                                TextView txtEkvilajzeriNaslov =
                                        (TextView) ViewBinder.findChildViewById(root, R.id.txtEkvilajzeriNaslov);
                                if (txtEkvilajzeriNaslov != null) {
                                    missingId = R.id.view_eq;
                                    EqualizerView viewEq = (EqualizerView) ViewBinder.findChildViewById(root, R.id.view_eq);
                                    if (viewEq != null) {
                                        missingId = R.id.viewPrekoEq;
                                        View viewPrekoEq = ViewBinder.findChildViewById(root, R.id.viewPrekoEq);
                                        if (viewPrekoEq != null) {
                                            missingId = R.id.viewTop2;
                                            View viewTop2 = ViewBinder.findChildViewById(root, R.id.viewTop2);
                                            if (viewTop2 != null) {
                                                // The root is assumed to be a ConstraintLayout; any
                                                // other root type fails this cast with a
                                                // ClassCastException.
                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                lq newBinding = new lq();
                                                newBinding.y = layout;
                                                newBinding.z = imageView2;
                                                newBinding.A = imgBack;
                                                newBinding.B = rvEqualizerPresets;
                                                newBinding.C = swEqualizer;
                                                newBinding.D = textView2;
                                                newBinding.E = txtEkvilajzeriNaslov;
                                                newBinding.F = viewEq;
                                                newBinding.G = viewPrekoEq;
                                                newBinding.H = viewTop2;
                                                // The field must be assigned before the lines below,
                                                // which read every view through it.
                                                this.binding = newBinding;
                                                // Setting the content view before wiring listeners
                                                // keeps the looked-up views attached to the visible
                                                // hierarchy.
                                                this.setContentView(layout);
                                                ((TextView) binding.E).setText(AppServices.translations().translate("ekvilajzeri"));
                                                ((SwitchCompat) binding.C).setChecked(AppServices.preferences().isEqualizerEnabled());
                                                // The overlay blocks the equalizer while it is switched off
                                                if (((SwitchCompat) binding.C).isChecked()) {
                                                    ((View) binding.G).setVisibility(View.INVISIBLE);
                                                } else {
                                                    ((View) binding.G).setVisibility(View.VISIBLE);
                                                }

                                                ((View) binding.G).setOnClickListener(new ClickListener());
                                                ((SwitchCompat) binding.C).setOnCheckedChangeListener(new CheckedListener(this, 0));
                                                ((TextView) binding.D).setText(AppServices.translations().translate("ekvilajzeri"));
                                                ((ImageView) binding.A).setOnClickListener(new BackClickListener(this));

                                                // Band count and level range are read separately,
                                                // and each read yields null when no equalizer
                                                // exists, so the three-way null check below decides
                                                // between building the UI and showing the error
                                                // dialog.
                                                Equalizer equalizer = AppConstants.equalizer;
                                                Short numberOfBands = equalizer != null
                                                        ? Short.valueOf(equalizer.getNumberOfBands()) : null;
                                                equalizer = AppConstants.equalizer;
                                                short[] bandLevelRange;
                                                Short minLevel;
                                                // getBandLevelRange returns a two-element array of
                                                // minimum and maximum band levels in millibels;
                                                // index 0 is the minimum.
                                                if (equalizer != null && (bandLevelRange = equalizer.getBandLevelRange()) != null) {
                                                    minLevel = bandLevelRange[0];
                                                } else {
                                                    minLevel = null;
                                                }
                                                equalizer = AppConstants.equalizer;
                                                Short maxLevel;
                                                if (equalizer != null && (bandLevelRange = equalizer.getBandLevelRange()) != null) {
                                                    maxLevel = bandLevelRange[1];
                                                } else {
                                                    maxLevel = null;
                                                }

                                                // If any of the three values is missing, the else
                                                // branch shows a dialog instead of the equalizer
                                                // controls.
                                                if (numberOfBands != null && minLevel != null && maxLevel != null) {
                                                    // The same three values are read again and checked
                                                    // again before the band view is configured.
                                                    equalizer = AppConstants.equalizer;
                                                    Short bandCount = equalizer != null
                                                            ? Short.valueOf(equalizer.getNumberOfBands()) : null;
                                                    equalizer = AppConstants.equalizer;
                                                    Short lowest;
                                                    if (equalizer != null && (bandLevelRange = equalizer.getBandLevelRange()) != null) {
                                                        lowest = bandLevelRange[0];
                                                    } else {
                                                        lowest = null;
                                                    }
                                                    equalizer = AppConstants.equalizer;
                                                    Short highest;
                                                    if (equalizer != null && (bandLevelRange = equalizer.getBandLevelRange()) != null) {
                                                        highest = bandLevelRange[1];
                                                    } else {
                                                        highest = null;
                                                    }

                                                    if (bandCount != null && lowest != null && highest != null) {
                                                        // The view works on a 0-based scale; for a range of
                                                        // -1500 to 1500 the span is 3000, so each slider
                                                        // runs from 0 to 3000.
                                                        int levelSpan = highest - lowest;
                                                        ArrayList<Integer> bands = new ArrayList<>(0);
                                                        short count = bandCount;
                                                        ArrayList<Integer> centerFrequencies = new ArrayList<>();
                                                        // Collects each band's center frequency by band
                                                        // index; an entry is null only if the equalizer
                                                        // disappears during the loop.
                                                        for (int band = 0; band < count; band++) {
                                                            equalizer = AppConstants.equalizer;
                                                            centerFrequencies.add(equalizer != null
                                                                    ? Integer.valueOf(equalizer.getCenterFreq((short) band))
                                                                    : null);
                                                        }

                                                        // Center frequencies are reported in milliHertz
                                                        for (Integer frequency : centerFrequencies) {
                                                            // Example: 60000 milliHertz becomes 60 Hz through
                                                            // integer division. A null entry makes
                                                            // requireNonNull throw a NullPointerException.
                                                            Integer hertz = frequency != null
                                                                    ? Integer.valueOf(frequency / 1000) : null;
                                                            bands.add(Objects.requireNonNull(hertz));
                                                        }

                                                        ((EqualizerView) binding.F).setBands(bands);
                                                        ((EqualizerView) binding.F).setMax(levelSpan);
                                                        ((EqualizerView) binding.F).setBandListener(this);
                                                        ((EqualizerView) binding.F).rebuildBands();
                                                    }

                                                    AppPreferences preferences = AppServices.preferences();
                                                    // The stored preset name is read under the key held
                                                    // by the preferences object, defaulting to "Normal"
                                                    // when nothing is stored.
                                                    String presetKey = preferences.presetKey;
                                                    SharedPreferences sharedPreferences = preferences.sharedPreferences;
                                                    String selectedPreset = "Normal";
                                                    String storedPreset = sharedPreferences.getString(presetKey, "Normal");
                                                    // An empty stored string keeps "Normal"; any
                                                    // non-empty value, or null, replaces it, and the
                                                    // null case is filtered out below.
                                                    if (storedPreset == null || storedPreset.length() != 0) {
                                                        selectedPreset = storedPreset;
                                                    }

                                                    // The callback is handed to the adapter to report
                                                    // preset selections.
                                                    PresetCallback callback = new PresetCallback(0, this);
                                                    PresetAdapter adapter = this.presetAdapter = new PresetAdapter(callback);
                                                    if (selectedPreset != null) {
                                                        adapter.selectedPreset = selectedPreset;
                                                    }

                                                    ((RecyclerView) binding.B).setLayoutManager(new LinearLayoutManager(this));
                                                    ((RecyclerView) binding.B).addOnScrollListener(new ScrollListener(this));
                                                    ((RecyclerView) binding.B).setNestedScrollingEnabled(true);
                                                    ((RecyclerView) binding.B).setAdapter(this.presetAdapter);

                                                    // The list is cleared first so each device preset
                                                    // and the custom entry appear exactly once.
                                                    ArrayList<UserEntry> presetList = this.presets;
                                                    presetList.clear();
                                                    equalizer = AppConstants.equalizer;
                                                    Short numberOfPresets = equalizer != null
                                                            ? Short.valueOf(equalizer.getNumberOfPresets()) : null;
                                                    // Presets are read only inside the branch where band
                                                    // info was available; requireNonNull throws a
                                                    // NullPointerException if the equalizer is null at
                                                    // this point.
                                                    short presetCount = Objects.requireNonNull(numberOfPresets);
                                                    ArrayList<String> presetNames = new ArrayList<>();
                                                    // Preset names are gathered in index order, so
                                                    // position n in the list is preset index n.
                                                    for (int preset = 0; preset < presetCount; preset++) {
                                                        equalizer = AppConstants.equalizer;
                                                        presetNames.add(equalizer != null
                                                                ? equalizer.getPresetName((short) preset) : null);
                                                    }

                                                    for (String presetName : presetNames) {
                                                        presetList.add(new UserEntry(presetName));
                                                    }

                                                    // The custom entry goes last, so its position equals
                                                    // the device preset count. onPresetSelected relies
                                                    // on this, treating any index at or above that count
                                                    // as the custom entry.
                                                    String customPreset = AppServices.translations().translate("korisnik");
                                                    presetList.add(new UserEntry(customPreset));

                                                    PresetAdapter currentAdapter = this.presetAdapter;
                                                    if (currentAdapter != null) {
                                                        // The adapter shares this list rather than a copy,
                                                        // so later changes to presets show after the next
                                                        // refresh.
                                                        currentAdapter.items = presetList;
                                                    }

                                                    if (currentAdapter != null) {
                                                        // One full refresh draws both the new items and the
                                                        // selected preset set earlier.
                                                        currentAdapter.notifyDataSetChanged();
                                                    }

                                                    // Loaded after the band view is built, because each
                                                    // restored level also moves its slider.
                                                    this.savedLevels = AppServices.preferences().getBandLevels();
                                                    equalizer = AppConstants.equalizer;
                                                    Short savedBandCount = equalizer != null
                                                            ? Short.valueOf(equalizer.getNumberOfBands()) : null;
                                                    short bandTotal = Objects.requireNonNull(savedBandCount);

                                                    // Only bands with a saved key are restored; other
                                                    // bands keep whatever level the equalizer already
                                                    // has.
                                                    for (int i = 0; i < bandTotal; ++i) {
                                                        JSONObject levels = this.savedLevels;
                                                        Boolean hasLevel = levels != null
                                                                ? Boolean.valueOf(levels.has(String.valueOf(i))) : null;
                                                        if (Objects.requireNonNull(hasLevel)) {
                                                            JSONObject storedLevels = this.savedLevels;
                                                            String storedLevel;
                                                            Integer level;
                                                            if (storedLevels != null
                                                                    && (storedLevel = storedLevels.getString(String.valueOf(i))) != null) {
                                                                level = Integer.parseInt(storedLevel);
                                                            } else {
                                                                level = null;
                                                            }

                                                            // The lowest level is read again for each band so it
                                                            // can turn the stored offset into an absolute level.
                                                            equalizer = AppConstants.equalizer;
                                                            Short endPoint;
                                                            if (equalizer != null && (bandLevelRange = equalizer.getBandLevelRange()) != null) {
                                                                endPoint = bandLevelRange[0];
                                                            } else {
                                                                endPoint = null;
                                                            }

                                                            // Saved levels are relative to the lowest band level
                                                            Integer absoluteLevel;
                                                            if (level != null) {
                                                                int relativeLevel = level;
                                                                // Example: a stored offset of 1500 with a lowest
                                                                // level of -1500 gives an absolute level of 0
                                                                // millibels.
                                                                absoluteLevel = Objects.requireNonNull(endPoint) + relativeLevel;
                                                            } else {
                                                                absoluteLevel = null;
                                                            }

                                                            short point = (short) i;
                                                            // The absolute level is narrowed to short, the type
                                                            // setBandLevel takes; values within the reported
                                                            // range fit.
                                                            short value = (short) Objects.requireNonNull(absoluteLevel).intValue();
                                                            equalizer = AppConstants.equalizer;
                                                            if (equalizer != null) {
                                                                equalizer.setBandLevel(point, value);
                                                            }

                                                            ((EqualizerView) binding.F).setBandProgress(i, level);
                                                        }
                                                    }
                                                } else {
                                                    // Shown when the equalizer, its band count or its
                                                    // level range is unavailable; it cannot be
                                                    // cancelled, so only the positive button closes it.
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                                                    builder.setTitle(AppServices.translations().translate("ekvilajzeri"));
                                                    builder.setMessage(AppServices.translations().translate("ekvilajzeri_greska_tekst"));
                                                    builder.setPositiveButton(AppServices.translations().translate("ok"),
                                                            new DialogClickListener(this, 6));
                                                    builder.setCancelable(false);
                                                    builder.show();
                                                }

                                                // The event is logged whether or not the equalizer
                                                // controls could be built.
                                                Bundle eventParams = new Bundle();
                                                eventParams.putInt("evilajzer", 1);
                                                AppServices.analytics().logEvent(eventParams, "ekvilajzeri");
                                                // Returning here skips the missing-view throw below,
                                                // which is reached only when a lookup failed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName turns the failed ID into its full resource name for the message.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        } catch (JSONException e) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(e);
        }
    }

    // Handles a chosen entry: preset is its list position and entry its name. An already-stored
    // name only refreshes the highlight; a new name is saved, then either applied as a device
    // preset or, for the custom entry, only highlighted.
    public final void onPresetSelected(int preset, UserEntry entry) {
        AppPreferences preferences = AppServices.preferences();
        String presetKey = preferences.presetKey;
        // Compares the entry with the same stored value and default that onCreate uses.
        String storedPreset = preferences.sharedPreferences.getString(presetKey, "Normal");
        String name = entry.name;
        if (!Objects.equals(storedPreset, name)) {
            AppPreferences currentPreferences = AppServices.preferences();
            SharedPreferences.Editor editor = currentPreferences.sharedPreferences.edit();
            String currentKey = currentPreferences.presetKey;
            String selectedName = entry.name;
            // apply writes the new name asynchronously, and it is saved before the equalizer is
            // checked, so the choice persists even if the screen then closes.
            editor.putString(currentKey, selectedName).apply();
            Equalizer equalizer = AppConstants.equalizer;
            Short presetCount;
            if (equalizer != null) {
                presetCount = equalizer.getNumberOfPresets();
            } else {
                presetCount = null;
            }

            // With no equalizer, nothing can be applied, so the screen closes.
            if (presetCount == null) {
                this.finish();
                return;
            }

            // Indices below the device preset count are built-in presets. Example: with 5 presets,
            // indices 0 to 4 apply a preset and index 5 is the custom entry.
            if (preset < presetCount) {
                equalizer = AppConstants.equalizer;
                if (equalizer != null) {
                    // usePreset changes the equalizer's band levels, so they are read back
                    // afterwards to update the sliders.
                    equalizer.usePreset((short) preset);
                }

                equalizer = AppConstants.equalizer;
                Short bandCount;
                if (equalizer != null) {
                    bandCount = equalizer.getNumberOfBands();
                } else {
                    bandCount = null;
                }

                equalizer = AppConstants.equalizer;
                short[] bandLevelRange;
                Short lowestLevel;
                if (equalizer != null && (bandLevelRange = equalizer.getBandLevelRange()) != null) {
                    lowestLevel = bandLevelRange[0];
                } else {
                    lowestLevel = null;
                }

                short count = Objects.requireNonNull(bandCount);
                for (int band = 0; band < count; band++) {
                    equalizer = AppConstants.equalizer;
                    Integer level;
                    if (equalizer != null) {
                        short bandLevel = equalizer.getBandLevel((short) band);
                        // Each absolute level becomes an offset from the lowest level for the
                        // view. Example: 300 with a lowest level of -1500 gives slider progress
                        // 1800.
                        level = bandLevel - Objects.requireNonNull(lowestLevel);
                    } else {
                        level = null;
                    }

                    EqualizerView view = (EqualizerView) this.binding.F;
                    // A null level, which happens only when the equalizer is gone, makes
                    // requireNonNull throw a NullPointerException.
                    view.setBandProgress(band, Objects.requireNonNull(level));
                }

                if (this.presetAdapter != null) {
                    // The highlighted name is set before the refresh so the list redraws with the
                    // new selection.
                    this.presetAdapter.selectedPreset = String.valueOf(selectedName);
                }

                if (this.presetAdapter != null) {
                    this.presetAdapter.notifyDataSetChanged();
                }
            } else {
                // The custom entry applies nothing to the equalizer, so the current band levels
                // stay as they are and only the selection changes.
                if (this.presetAdapter != null) {
                    this.presetAdapter.selectedPreset = String.valueOf(selectedName);
                }

                if (this.presetAdapter != null) {
                    this.presetAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (this.presetAdapter != null) {
                // The stored name already matches, so nothing is saved or applied and the adapter
                // only redraws the highlight.
                this.presetAdapter.selectedPreset = String.valueOf(name);
            }

            if (this.presetAdapter != null) {
                this.presetAdapter.notifyDataSetChanged();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java checks checked exceptions only at compile time. The unchecked cast to T lets a
        // checked exception be thrown from a method that declares none, and it reaches the caller
        // unchanged.
        throw (T) thrown;
    }
}
