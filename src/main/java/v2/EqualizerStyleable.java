package v2;

import com.dorvino.exyuradio.R;

/** EqualizerView's attributes, in the order it reads them: band count, progress and thumb drawables. */
public final class EqualizerStyleable {
    public static final int[] ATTRIBUTES = R.styleable.EqualizerView;

    private EqualizerStyleable() {
    }
}
