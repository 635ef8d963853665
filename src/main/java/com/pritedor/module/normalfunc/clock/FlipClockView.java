package com.pritedor.module.normalfunc.clock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * One card of the flip clock showing a two-digit value. flip() turns the card to the next value
 * (wrapping at the max value) with a fold animation: the upper half of the old value folds down over
 * the new one.
 */
public class FlipClockView extends View {

    private static final long FLIP_DURATION = 600;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private Drawable clockBackground;
    private int maxValue = 60;
    private int currentValue;
    private int previousValue;
    /** 0..1 while a flip runs, 1 at rest. */
    private float flipProgress = 1f;
    private ValueAnimator flipAnimator;

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        linePaint.setColor(Color.BLACK);
    }

    /**
     * Shows the given two-digit value at once, without animation.
     */
    public void setClockTime(String time) {
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        currentValue = Integer.parseInt(time.trim());
        previousValue = currentValue;
        flipProgress = 1f;
        invalidate();
    }

    public void setClockBackground(Drawable background) {
        this.clockBackground = background;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * Turns to the next value, from max - 1 back to 0.
     */
    public void flip() {
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        previousValue = currentValue;
        currentValue = (currentValue + 1) % maxValue;
        flipAnimator = ValueAnimator.ofFloat(0f, 1f);
        flipAnimator.setDuration(FLIP_DURATION);
        flipAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flipProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        flipProgress = 0f;
        flipAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // a square card, as tall as it is wide
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, height) : width;
        }
        setMeasuredDimension(width, height);
    }

    private static String digits(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    private void drawCard(Canvas canvas, String text, int width, int height) {
        if (clockBackground != null) {
            clockBackground.setBounds(0, 0, width, height);
            clockBackground.draw(canvas);
        }
        textPaint.setTextSize(height * 0.62f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float half = height / 2f;
        String oldText = digits(previousValue);
        String newText = digits(currentValue);

        // upper half: the new value lies under the folding flap
        canvas.save();
        canvas.clipRect(0, 0, width, half);
        drawCard(canvas, newText, width, height);
        canvas.restore();

        // lower half: the old value until the flap has come down over it
        canvas.save();
        canvas.clipRect(0, half, width, height);
        drawCard(canvas, flipProgress < 1f ? oldText : newText, width, height);
        canvas.restore();

        if (flipProgress < 1f) {
            canvas.save();
            if (flipProgress < 0.5f) {
                // upper half of the old value folding down towards the middle
                canvas.clipRect(0, 0, width, half);
                canvas.scale(1f, 1f - flipProgress * 2f, width / 2f, half);
                drawCard(canvas, oldText, width, height);
            } else {
                // lower half of the new value unfolding from the middle
                canvas.clipRect(0, half, width, height);
                canvas.scale(1f, (flipProgress - 0.5f) * 2f, width / 2f, half);
                drawCard(canvas, newText, width, height);
            }
            canvas.restore();
        }
        canvas.drawLine(0, half, width, half, linePaint);
    }
}
