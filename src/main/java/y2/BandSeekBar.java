package y2;

import android.content.Context;
import android.widget.SeekBar;

/**
 * One band's slider. EqualizerView lays it out as a horizontal box centred on the band's column;
 * turned a quarter anticlockwise about that centre it stands upright, its low end at the bottom.
 */
public final class BandSeekBar extends SeekBar {
    public BandSeekBar(Context context) {
        super(context);
        setRotation(270f);
    }

    /** Where the thumb's centre is, in the parent's coordinates: {x, y}. */
    public final float[] thumbCentre() {
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        float along = getMax() > getMin() ? track * (getProgress() - getMin()) / (getMax() - getMin()) : 0f;
        float x = (getLeft() + getRight()) / 2f;
        float y = (getTop() + getBottom()) / 2f - (getPaddingLeft() + along - getWidth() / 2f);
        return new float[] {x, y};
    }
}
