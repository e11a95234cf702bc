package y2;

/** What listens to EqualizerView's bands (EqualizerActivity, which the view calls back). */
public interface EqualizerListener {
}
