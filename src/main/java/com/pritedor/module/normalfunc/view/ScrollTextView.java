package com.pritedor.module.normalfunc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A single line of text that runs from the right edge to the left, over and over. The speed is how
 * far the text moves each frame (in half dp), the text size is in sp.
 */
public class ScrollTextView extends View {

    private static final long FRAME_DELAY = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int speed = 4;
    private float textWidth;
    /** Left edge of the text; starts just past the right edge of the view. */
    private float offsetX = Float.NaN;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setTextSize(32);
    }

    /**
     * Shows the text, starting again from the right edge.
     */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        textWidth = paint.measureText(this.text);
        offsetX = getWidth();
        invalidate();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        textWidth = paint.measureText(text);
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offsetX = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Float.isNaN(offsetX)) {
            offsetX = getWidth();
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, offsetX, baseline, paint);
        offsetX -= speed * getResources().getDisplayMetrics().density / 2f;
        if (offsetX < -textWidth) {
            offsetX = getWidth();
        }
        postInvalidateDelayed(FRAME_DELAY);
    }
}
