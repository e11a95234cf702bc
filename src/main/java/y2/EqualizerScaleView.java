/*
 * Two instances draw one Path through the thumb centres of the BandSeekBars passed in: which 0
 * strokes the line, and which 1 closes it down to this view's bottom edge and fills it. Each
 * update call rebuilds the path and onDraw draws it, so an update is needed whenever a thumb
 * moves.
 */
package y2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import java.util.List;

/**
 * EqualizerView's curve through the band sliders' thumbs, over the whole view: the top one (0)
 * draws the line, the bottom one (1) shades the area below it.
 */
public final class EqualizerScaleView extends View {
    private final int which;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public EqualizerScaleView(View parent, Context context, int which) {
        super(context);
        this.which = which;
        // The stroke width is 2 dp, which is 6 px at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        if (which == 0) {
            paint.setColor(Color.rgb(0xFF, 0x70, 0x43));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f * density);
        } else {
            paint.setColor(Color.argb(60, 0x1E, 0x88, 0xE5));
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public final void updateTop(List<?> bars) {
        update(bars);
    }

    public final void updateBottom(List<?> bars) {
        update(bars);
    }

    private void update(List<?> bars) {
        path.reset();
        float firstX = 0f;
        float lastX = 0f;
        for (int i = 0; i < bars.size(); i++) {
            // The list must hold BandSeekBars; any other element type throws ClassCastException.
            float[] thumb = ((BandSeekBar) bars.get(i)).thumbCentre();
            if (i == 0) {
                path.moveTo(thumb[0], thumb[1]);
                firstX = thumb[0];
            } else {
                path.lineTo(thumb[0], thumb[1]);
            }
            lastX = thumb[0];
        }
        // Closes the shape along the bottom under the last and first thumbs: thumbs at x 40 and
        // 200 add (200, height) and then (40, height). An empty list leaves the path empty, so
        // nothing is drawn.
        if (which == 1 && !bars.isEmpty()) {
            path.lineTo(lastX, getHeight());
            path.lineTo(firstX, getHeight());
            path.close();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
