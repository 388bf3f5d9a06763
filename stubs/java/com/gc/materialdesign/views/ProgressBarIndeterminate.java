// Stands in for com.gc.materialdesign ProgressBarIndeterminate: a thin bar whose segment runs across it
// again and again while the view is shown. The background colour set on it is the segment's colour; the
// track is the same colour, translucent.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBarIndeterminate extends View {

    private static final long SWEEP_MS = 1200;

    private final Paint paint = new Paint();
    private int color = Color.parseColor("#1E88E5");

    public ProgressBarIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color)));
        canvas.drawRect(0, 0, width, height, paint);
        // The segment is a third of the width and runs from off the left edge to off the right edge.
        float phase = (SystemClock.uptimeMillis() % SWEEP_MS) / (float) SWEEP_MS;
        float segment = width / 3f;
        float left = -segment + phase * (width + segment);
        paint.setColor(color);
        canvas.drawRect(left, 0, left + segment, height, paint);
        if (isShown()) postInvalidateOnAnimation();
    }
}
