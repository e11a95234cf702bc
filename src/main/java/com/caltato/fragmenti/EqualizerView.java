/*
 * A ViewGroup that shows one slider per equalizer band, lays the sliders out in equal columns
 * across its width, and draws a faint grid behind them with two scale views and a frequency label
 * strip on top. Band count and slider drawables come from XML attributes, and setBands or setMax
 * followed by rebuildBands changes them later. Each slider change refreshes the scale views, saves
 * the slider position into a JSON preference keyed by band id, and applies the matching level to
 * the shared platform Equalizer. A change made by the user also selects a stored preset through
 * the listener activity.
 */
package com.caltato.fragmenti;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.core.content.res.ResourcesCompat;


import com.caltato.EqualizerActivity;
import com.dorvino.exyuradio.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;


import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import v2.EqualizerStyleable;

import y2.BandSeekBar;
import y2.EqualizerListener;
import y2.EqualizerScaleView;
import y2.FrequencyLabelView;

import z2.AppConstants;
import z2.AppPreferences;
import z2.AppServices;
import z2.UserEntry;

public final class EqualizerView extends ViewGroup implements SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the BandSeekBar children in creation order, so band i has view id i.
     */
    public final ArrayList bands;
    public int seekBarStyle;
    public int bandCount;
    public int maxLevel;
    /**
     * Horizontal padding inside each slider, in dp, scaled by display density where it is used.
     */
    public final int horizontalPadding = 20;
    public int seekBarThumb;
    public ArrayList<Integer> frequencies;
    /**
     * Height in dp kept free at the bottom for frequency labels; layout and grid both shift upward
     * by this amount.
     */
    public final float labelOffset = 30f;
    public FrequencyLabelView hertzLabels;
    /**
     * setBands accepts a frequency list only when it has more than this many entries, so four or
     * more.
     */
    public final int minBands = 3;
    public EqualizerScaleView scaleTop;
    public EqualizerScaleView scaleBottom;
    public EqualizerListener bandListener;


    public EqualizerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);

        this.maxLevel = 50;
        this.bands = new ArrayList(0);

        if (attributeSet != null) {
            // The attribute indices read below are 0 for band count, 1 for progress drawable and 2
            // for thumb drawable, with band count defaulting to 0.
            TypedArray bands = context.getTheme().obtainStyledAttributes(attributeSet, EqualizerStyleable.ATTRIBUTES, 0, 0);
            this.bandCount = bands.getInteger(0, 0);
            this.seekBarStyle = bands.getResourceId(1, R.drawable.seekbar_style);
            this.seekBarThumb = bands.getResourceId(2, R.drawable.seekbar_thumb);
            bands.recycle();
            // Frequencies are still null here, so the bars built now have no content description
            // and the label view receives null.
            this.rebuildBands();
        }
    }

    private final void setGridLines(Canvas canvas) {
        final float offset;
        final int count;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(50);
        Context context = this.getContext();
        paint.setStrokeWidth(1.0F * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        float width = (float) this.getWidth();
        count = this.bandCount;
        // With width 1000 and 5 bands, bandWidth is 200, so lines fall at x = 100, 300, 500, 700
        // and 900.
        float bandWidth = width / (float) count;
        // vertical lines run through the middle of each band column
        float x = bandWidth - bandWidth / 2.0F;

        offset = this.labelOffset;
        for (int i = 0; i < count; ++i) {
            Path path = new Path();
            float height = (float) this.getHeight();
            Context context2 = this.getContext();
            // Vertical lines stop labelOffset dp above the bottom so they do not cross the label
            // strip.
            path.moveTo(x, height - offset * context2.getResources().getDisplayMetrics().density);
            path.lineTo(x, 0.0F);
            if (canvas != null) {
                canvas.drawPath(path, paint);
            }

            x += bandWidth;
        }
        Path path = new Path();
        float height = (float) this.getHeight() / 2.0F;
        Context context2 = this.getContext();
        // The single horizontal line marks the vertical centre of the slider area, raised by the
        // same label offset used in onLayout.
        path.moveTo(0.0F, height - offset * context2.getResources().getDisplayMetrics().density);
        float width3 = (float) this.getWidth();
        float height2 = (float) this.getHeight() / 2.0F;
        context2 = this.getContext();
        path.lineTo(width3, height2 - offset * context2.getResources().getDisplayMetrics().density);
        if (canvas != null) {
            canvas.drawPath(path, paint);
        }

    }

    /**
     * Looks up a slider by its view id (0 to bandCount - 1 as set in rebuildBands); an id with no
     * matching slider is ignored.
     */
    public final void setBandProgress(int id, int value) {
        Iterator iterator = this.bands.iterator();
        BandSeekBar found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = (BandSeekBar) iterator.next();
        } while (id != found.getId());

        if (found != null) {
            // This triggers onProgressChanged with fromUser false, so the level is saved and
            // applied but no preset is selected.
            found.setProgress(value);
        }

    }

    public final void rebuildBands() {
        // With no bands configured nothing is built, and onDraw and onLayout also return early.
        if (this.bandCount == 0) {
            return;
        }
        // A ViewGroup skips onDraw by default; clearing this flag lets the grid lines be drawn.
        this.setWillNotDraw(false);
        // All children, including the scale views and labels added below, are discarded and
        // recreated, so repeated calls do not stack duplicate views.
        this.removeAllViews();
        this.bands.clear();
        int bands = this.bandCount;

        for (int i = 0; i < bands; ++i) {
            Context context = this.getContext();
            BandSeekBar rangeSeekBar = new BandSeekBar(context);
            rangeSeekBar.setProgressDrawable(ResourcesCompat.getDrawable(this.getResources(), this.seekBarStyle, null));
            rangeSeekBar.setThumb(ResourcesCompat.getDrawable(this.getResources(), this.seekBarThumb, null));
            // Sliders run from 0 to maxLevel and start in the middle, for example 25 with the
            // default max of 50.
            rangeSeekBar.setMax(this.maxLevel);
            rangeSeekBar.setProgress(this.maxLevel / 2);
            if (Build.VERSION.SDK_INT >= 26) {
                rangeSeekBar.setMin(0);
            }

            rangeSeekBar.setId(i);
            Integer frequency = null;
            List frequencyList = this.frequencies;
            if (frequencyList != null) {
                // A band with no frequency at the same index simply gets no content description.
                if (i >= 0 && i <= CollectionsKt.getLastIndex(frequencyList)) {
                    frequency = (Integer) frequencyList.get(i);
                }
            }

            if (frequency != null) {
                CharSequence description;
                // Division is integer, so 3500 becomes "3 kHz", while exactly 1000 stays "1000
                // Hz".
                if (this.frequencies.get(i) > 1000) {
                    Object[] formatArgs = new Object[]{this.frequencies.get(i) / 1000};
                    description = String.format("%s kHz", Arrays.copyOf(formatArgs, 1));
                } else {
                    Object[] formatArgs = new Object[]{this.frequencies.get(i)};
                    description = String.format("%s Hz", Arrays.copyOf(formatArgs, 1));
                }

                rangeSeekBar.setContentDescription(description);
            }

            context = this.getContext();
            float padding = (float) this.horizontalPadding;
            padding = padding * context.getResources().getDisplayMetrics().density;
            Context paddingContext = this.getContext();
            rangeSeekBar.setPadding((int) padding, 0, (int) ((float) this.horizontalPadding * paddingContext.getResources().getDisplayMetrics().density), 0);
            rangeSeekBar.setOnSeekBarChangeListener(this);
            this.bands.add(rangeSeekBar);
            this.addView((View) rangeSeekBar);
        }

        Context ctx = this.getContext();
        // The scale views take this view as an argument; the 0 and 1 select the top and bottom
        // scale, which onLayout and onProgressChanged update through updateTop and updateBottom.
        this.addView((View) (this.scaleTop = new EqualizerScaleView(this, ctx, 0)));

        ctx = this.getContext();
        this.addView((View) (this.scaleBottom = new EqualizerScaleView(this, ctx, 1)));

        ctx = this.getContext();
        this.hertzLabels = new FrequencyLabelView(ctx);
        this.hertzLabels.setHertz(this.frequencies);
        this.addView((View) this.hertzLabels);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bandCount == 0) {
            return;
        }
        this.setGridLines(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.bandCount == 0) {
            return;
        }
        int width = this.getWidth();
        int height = this.getHeight();
        int bandWidth = width / this.bandCount;
        // Each slider gets a box as wide as the view is tall minus two label offsets, centred on
        // its column. With width 1000, height 600, 5 bands and density 1, the first box spans x
        // from -170 to 370, centred at 100.
        int left = -height / 2 + bandWidth / 2;
        Context ctx = this.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        float labelOffset = this.labelOffset;
        left += (int) (density * labelOffset);
        int right = height / 2 + bandWidth / 2;
        ctx = this.getContext();
        int offsetPx = (int) (ctx.getResources().getDisplayMetrics().density * labelOffset);

        right -= offsetPx;
        Iterator myIntIterator = this.bands.iterator();

        while (myIntIterator.hasNext()) {
            BandSeekBar seekBar = (BandSeekBar) myIntIterator.next();
            ctx = this.getContext();
            float offset = 20 * ctx.getResources().getDisplayMetrics().density;

            // The box is 40 dp tall around the vertical centre, shifted up by the label offset; in
            // the example above top is 250 and bottom is 290.
            int top = (int) ((float) (height / 2) - offset) - (int) (ctx.getResources().getDisplayMetrics().density * labelOffset);
            int bottom = (int) ((float) (height / 2) + offset) - (int) (ctx.getResources().getDisplayMetrics().density * labelOffset);

            seekBar.bringToFront();
            seekBar.layout(left, top, right, bottom);

            // Moves to the next column; the multiply by zero adds nothing, so both edges advance
            // by one bandWidth.
            left += bandWidth * 0 + bandWidth;
            right += bandWidth;
        }

        if (this.scaleTop != null) {
            // The scale views cover the whole view and are refreshed after the sliders have their
            // final positions.
            this.scaleTop.layout(0, 0, this.getWidth(), this.getHeight());
        }
        if (this.scaleTop != null) {
            this.scaleTop.updateTop(this.bands);
        }
        if (this.scaleBottom != null) {
            this.scaleBottom.layout(0, 0, this.getWidth(), this.getHeight());
        }
        if (this.scaleBottom != null) {
            this.scaleBottom.updateBottom(this.bands);
        }
        if (this.hertzLabels != null) {
            float viewHeight = (float) this.getHeight();
            Context ctx1 = this.getContext();
            // The label strip covers the bottom two label offsets, 60 dp at density 1.
            float offset = viewHeight - labelOffset * 2 * ctx1.getResources().getDisplayMetrics().density;
            this.hertzLabels.layout(0, (int) offset, this.getWidth(), this.getHeight());
        }

    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.scaleTop != null) {
            this.scaleTop.updateTop(this.bands);
        }
        if (this.scaleBottom != null) {
            this.scaleBottom.updateBottom(this.bands);
        }
        if (this.bandListener != null) {
            EqualizerListener listener = this.bandListener;

            // The slider id is the band index, which is also the preference key and the Equalizer
            // band number.
            Integer seekBarId = seekBar != null ? seekBar.getId() : null;
            int id = seekBarId;

            // The listener must be an EqualizerActivity, because it is cast directly to that type.
            EqualizerActivity player = (EqualizerActivity) listener;
            Short minlevel = null;
            Equalizer equalizer = AppConstants.equalizer;
            if (equalizer != null) {
                short[] bandLevelRange = equalizer.getBandLevelRange();
                if (bandLevelRange != null) {
                    minlevel = bandLevelRange[0];
                }
            }
            // Without a shared Equalizer or a level range, the screen is closed and nothing is
            // saved.
            if (minlevel == null) {
                player.finish();
            } else {
                // The level is the range minimum plus the slider position, so a minimum of -1500
                // and progress 700 gives -800.
                short level = (short) (minlevel + progress);
                AppPreferences preference = AppServices.getPreferences();

                String key = String.valueOf(id);
                Integer val = progress;

                // The whole band map is read, one entry is replaced, and the map is written back
                // as a string under the preference's storage key.
                JSONObject json = preference.getJson();
                try {
                    json.put(key, (Object) val);
                } catch (JSONException e) {
                    // A JSONException from put is rethrown unchecked and escapes the listener
                    // callback.
                    throw sneakyThrow(e);
                }
                SharedPreferences.Editor editor = preference.sharedPreferences.edit();
                editor.putString(preference.storageKey, json.toString());
                // apply() saves asynchronously, so the new value may not be on disk when the next
                // line runs.
                editor.apply();
                short index = (short) id;
                int index50 = EqualizerActivity.DEFAULT_INDEX;

                Equalizer bandEqualizer = AppConstants.equalizer;
                if (bandEqualizer != null) {
                    bandEqualizer.setBandLevel(index, level);
                }

                // Only changes made by dragging a slider reach this branch; programmatic
                // setProgress calls do not change the preset.
                if (fromUser) {
                    // switch to the preset whose name matches the stored "korisnik" value
                    ArrayList presets = player.presets;
                    ArrayList matching = new ArrayList();
                    for (Object item : presets) {
                        if (StringsKt.equals(((UserEntry) item).name, AppServices.getStorage().getString("korisnik"), false)) {
                            matching.add(item);
                        }
                    }
                    // The preset index is the list position of the first entry whose name matches,
                    // ignoring case.
                    int presetIndex = presets.indexOf(matching.get(0));
                    ArrayList matchingAgain = new ArrayList();
                    for (Object item : presets) {
                        if (StringsKt.equals(((UserEntry) item).name, AppServices.getStorage().getString("korisnik"), false)) {
                            matchingAgain.add(item);
                        }
                    }
                    player.onPresetSelected(presetIndex, (UserEntry) matchingAgain.get(0));
                }

            }
        }

    }




    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only stores the count and frequencies; rebuildBands must be called afterwards before the
     * sliders change.
     */
    public final void setBands(ArrayList<Integer> bands) {
        Integer size;
        if (bands != null) {
            size = bands.size();
        } else {
            size = null;
        }

        if (size > this.minBands) {
            this.bandCount = bands.size();
            this.frequencies = bands;
        }

    }

    public final void setBandListener(EqualizerListener bandListener) {
        this.bandListener = bandListener;
    }

    /**
     * Read only by rebuildBands, so existing sliders keep their old maximum until they are
     * rebuilt.
     */
    public final void setMax(int max) {
        this.maxLevel = max;
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the checked exception is thrown without the compiler
        // requiring a declaration from callers.
        throw (T) thrown;
    }
}
