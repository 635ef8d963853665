/*
 * Draws a success check mark made of two rounded bars on a canvas rotated 45° about the view
 * centre. A short bar and a long perpendicular bar overlap by one stroke width minus a pixel to
 * form the corner. All sizes are pixel values produced by `dpToPx`, which lazily reads and caches
 * the display density. The bar lengths and the `reversed` flag are set once in `initState`.
 */
package com.caldalia.module.habit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import common.res.app.values.ColorIds;

/**
 * 打卡成功Tick勾勾
 */

public class SuccessTickView extends View {

    /**
     * The value -1 marks "not read yet", so the first `dpToPx` call during construction loads the
     * display density.
     */
    private float density;

    private final float cornerRadius;

    private Paint paint;
    private final float strokeWidth;

    /**
     * Despite the suffix, these hold pixel values returned by `dpToPx`.
     */
    private final float shortLengthDp;
    private final float longLengthDp;
    private float shortLength;
    private float longLength;
    private boolean reversed;

    public SuccessTickView(Context context) {
        super(context);
        this.density = -1.0f;
        this.cornerRadius = dpToPx(1.2f);
        this.strokeWidth = dpToPx(2f);
        this.shortLengthDp = dpToPx(15f);
        this.longLengthDp = dpToPx(25f);
        float tickLeftXDp = dpToPx(3.3f);
        float tickRightXDp = dpToPx(6.7f);
        initState();
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = -1.0f;
        this.cornerRadius = dpToPx(1.2f);
        this.strokeWidth = dpToPx(2f);
        this.shortLengthDp = dpToPx(15f);
        this.longLengthDp = dpToPx(25f);
        float tickLeftXDp = dpToPx(3.3f);
        float tickRightXDp = dpToPx(6.7f);
        initState();
    }

    private void initState() {
        paint = new Paint();
        paint.setColor(getResources().getColor(ColorIds.habit_success_stroke_color));
        shortLength = shortLengthDp;
        longLength = longLengthDp;
        reversed = false;
    }

    /**
     * The result is not truncated, so it keeps fractional pixels; for example, 2dp at density 3
     * gives 6.5.
     */
    public float dpToPx(float dp) {
        if (this.density == -1.0f) {
            this.density = this.getResources().getDisplayMetrics().density;
        }
        return dp * this.density + 0.5f;
    }


    @Override
    public void draw(Canvas canvas) {
        // The background is drawn first so the tick appears on top of it.
        super.draw(canvas);

        int circleWidth = this.getWidth();
        int circleHeight = this.getHeight();
        // Rotating by 45° turns the axis-aligned bars into the two diagonal strokes of the tick.
        canvas.rotate(45, circleWidth / 2, circleHeight / 2);
        // The anchors sit at about 71% of the height and 83% of the width. For example, a 100px
        // view gives yPos 71 and xPos 83.
        int yPos = (int) ((double) circleHeight / 1.4);
        int xPos = (int) ((double) circleWidth / 1.2);

        RectF r = new RectF();
        if (this.reversed) {
            r.left = 0.0f;
            r.right = r.left + this.shortLength;
            r.top = (yPos + this.longLengthDp) / 2.0f;
            r.bottom = r.top + this.strokeWidth;
        } else {
            // The short bar ends one stroke width minus one pixel past the long bar's left edge,
            // so the bars overlap at the corner. For example, at density 2 in a 100px view, (83 +
            // 30.5) / 2 gives a long-bar left edge of 56.75.
            r.right = (xPos + this.shortLengthDp) / 2.0f + this.strokeWidth - 1.0f;
            r.left = r.right - this.shortLength;
            r.top = (yPos + this.longLengthDp) / 2.0f;
            r.bottom = r.top + this.strokeWidth;
        }
        canvas.drawRoundRect(r, this.cornerRadius, this.cornerRadius, this.paint);

        RectF r2 = new RectF();
        // The long bar's bottom lines up with the short bar's bottom minus one pixel, joining them
        // at the base of the tick.
        r2.bottom = (yPos + this.longLengthDp) / 2.0f + this.strokeWidth - 1.0f;
        r2.left = (xPos + this.shortLengthDp) / 2.0f;
        r2.right = r2.left + this.strokeWidth;
        r2.top = r2.bottom - this.longLength;
        canvas.drawRoundRect(r2, this.cornerRadius, this.cornerRadius, this.paint);
    }
}
