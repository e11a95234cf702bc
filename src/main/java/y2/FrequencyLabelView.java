package y2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import java.util.List;

/** The bands' centre frequencies, one label under each band's column ("60 Hz", "14 kHz"). */
public final class FrequencyLabelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> hertz;

    public FrequencyLabelView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public final void setHertz(List<Integer> hertz) {
        this.hertz = hertz;
        invalidate();
    }

    /** The label of a band: kHz above 1000 Hz (whole kHz), else Hz, as the sliders describe them. */
    private static String label(int hertz) {
        return hertz > 1000 ? (hertz / 1000) + " kHz" : hertz + " Hz";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hertz == null || hertz.isEmpty()) {
            return;
        }
        float column = (float) getWidth() / hertz.size();
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < hertz.size(); i++) {
            canvas.drawText(label(hertz.get(i)), column * i + column / 2f, y, paint);
        }
    }
}
