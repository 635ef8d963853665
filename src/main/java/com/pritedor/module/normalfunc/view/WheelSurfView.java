/*
 * Draws a wheel of coloured, titled slices under a centred pointer button and spins it to a chosen
 * slice. A PanView paints the slices from the current WheelConfig, and the wheel turns by changing
 * that view's rotation. Tapping the button only reports onRotateBefore; a spin begins when
 * startRotate is called. startRotate animates from the current rotation to targetRotation, passing
 * each frame to onRotating. At the end, positionAt turns the final angle back into a slice, which
 * is reported with its title. The rotating flag blocks overlapping spins, and detaching from the
 * window cancels a spin without reporting its end.
 */
package com.pritedor.module.normalfunc.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A wheel of coloured slices with a title each, and a pointer at its centre pointing up. Slice 1 is
 * centred at the top, the others follow clockwise. startRotate(position) spins the wheel several turns
 * and stops with that slice under the pointer.
 */
public class WheelSurfView extends FrameLayout {

    /**
     * Whole extra turns added to each spin before it stops at the target slice.
     */
    private static final int ROUNDS = 5;
    /**
     * Length of one spin in milliseconds; the decelerate interpolator slows it towards the end.
     */
    private static final long ROTATE_DURATION = 4000;

    private final PanView panView;
    private final ImageView goButton;
    private WheelConfig config;
    private WheelRotateListener rotateListener;
    /**
     * True from animator start until its end callback, or until onDetachedFromWindow cancels it.
     */
    private boolean rotating;
    private ValueAnimator rotateAnimator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        panView = new PanView(context);
        addView(panView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goButton = new ImageView(context);
        goButton.setImageDrawable(new PointerDrawable());
        // 72 dp in pixels; for example, a density of 2 gives a 144-pixel button.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        addView(goButton, new LayoutParams(size, size, Gravity.CENTER));
        // A tap only notifies the listener; the wheel does not turn until startRotate is called.
        goButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rotateListener != null) {
                    rotateListener.onRotateBefore(goButton);
                }
            }
        });
    }

    public void setConfig(WheelConfig config) {
        this.config = config;
        // Only the slices are redrawn. The config should have passed build(): until then itemCount
        // is 0, nothing is drawn and startRotate does nothing.
        panView.invalidate();
    }

    public void setRotateListener(WheelRotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Spins to the 1-based slice position; ignored while a spin runs or without a config.
     */
    public void startRotate(int position) {
        if (rotating || config == null || config.itemCount == 0) {
            return;
        }
        // Starts from the wheel's current angle, so each spin continues from where the last one
        // stopped.
        float from = panView.getRotation();
        float to = targetRotation(from, position, config.itemCount);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        // Kept so onDetachedFromWindow can cancel the spin.
        rotateAnimator = animator;
        animator.setDuration(ROTATE_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                panView.setRotation((float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.onRotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                int count = config.itemCount;
                // The result is read back from the final angle. A position outside 1..count wraps:
                // position 7 of 6 gives a stop of (360 - 6 * 60) % 360 = 0, which is slice 1.
                int result = positionAt(panView.getRotation(), count);
                if (rotateListener != null) {
                    // result lies in 1..count, and build() keeps count no larger than
                    // titles.length, so the index is within the array.
                    rotateListener.onRotateEnd(result, config.titles[result - 1]);
                }
            }
        });
        rotating = true;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            // Listeners are removed before cancel, because cancel would otherwise run
            // onAnimationEnd and call the listener after detaching. rotating is therefore reset
            // here instead.
            rotateAnimator.removeAllListeners();
            rotateAnimator.cancel();
            rotating = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The rotation, at least ROUNDS whole turns past {@code from}, at which slice {@code position}
     * (1-based) of {@code count} lies centred under the pointer.
     */
    public static float targetRotation(float from, int position, int count) {
        // Worked example: from = 100, position 3, count 6 gives sweep 60, base 360 and stop 240,
        // so the result is 360 + 1800 + 240 = 2400. positionAt(2400, 6) gives back slice 3.
        float sweep = 360f / count;
        // from is rounded up to a whole turn, so the target is always ahead of it and the spin
        // never runs backwards. A from that is already a whole turn stays unchanged.
        float base = (float) Math.ceil(from / 360f) * 360f;
        // Slice i is centred (i - 1) * sweep clockwise from the top. Turning clockwise by 360
        // minus that angle brings it to the top. The % makes slice 1 stop at 0 rather than 360.
        float stop = (360f - (position - 1) * sweep) % 360f;
        return base + ROUNDS * 360f + stop;
    }

    /**
     * The 1-based slice under the pointer when the wheel is turned clockwise by {@code rotation}
     * degrees.
     */
    public static int positionAt(float rotation, int count) {
        float sweep = 360f / count;
        // Java's % keeps the sign of the dividend, so adding 360 and taking % again maps negative
        // angles into 0..360; for example, -90 becomes 270.
        float turned = ((rotation % 360f) + 360f) % 360f;
        // Rounding picks the nearest slice centre, and % count sends a rounded count back to index
        // 0. Example: turned 10 with count 6 gives 350 / 60 = 5.83, which rounds to 6 and then
        // becomes 0, so slice 1 is still under the pointer.
        int index = Math.round(((360f - turned) % 360f) / sweep) % count;
        return index + 1;
    }

    /**
     * The wheel's slices: colours (repeated when fewer than the slices), titles, text colour and
     * slice count.
     */
    public static class WheelConfig {
        Integer[] colors = new Integer[]{Color.LTGRAY};
        String[] titles = new String[0];
        int type = 1;
        int textColor = Color.DKGRAY;
        /**
         * Stays 0 until set or fixed by build(); 0 makes drawing and spinning do nothing.
         */
        int itemCount;

        public WheelConfig setColors(Integer[] colors) {
            this.colors = colors;
            return this;
        }

        public WheelConfig setTitles(String[] titles) {
            this.titles = titles;
            return this;
        }

        /**
         * 1: slices of colour and text.
         */
        public WheelConfig setType(int type) {
            this.type = type;
            return this;
        }

        public WheelConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public WheelConfig setItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        /**
         * Fixes the slice count: the given count, or the number of titles when none was given, never
         * more than there are titles.
         */
        public WheelConfig build() {
            // Examples with 8 titles: a count of 0 or 10 becomes 8, while a count of 5 stays 5.
            if (itemCount <= 0 || itemCount > titles.length) {
                itemCount = titles.length;
            }
            return this;
        }
    }

    /**
     * Draws the slices unrotated; the wheel turns through setRotation on this view.
     */
    private class PanView extends View {
        private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        PanView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (config == null || config.itemCount == 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // A square inscribed in the smaller side, so the wheel stays round in a non-square
            // view.
            float radius = Math.min(cx, cy);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            int count = config.itemCount;
            float sweep = 360f / count;
            textPaint.setColor(config.textColor);
            for (int i = 0; i < count; i++) {
                slicePaint.setColor(config.colors[i % config.colors.length]);
                // drawArc measures from 3 o'clock clockwise, so -90 is the top. Subtracting half a
                // sweep centres slice 0 on the top; with 4 slices, slice 0 spans -135 to -45.
                // Colours repeat through i % colors.length.
                canvas.drawArc(oval, -90f - sweep / 2f + i * sweep, sweep, true, slicePaint);
            }
            for (int i = 0; i < count; i++) {
                String title = config.titles[i];
                // Reset for every title, because the shrinking below changes the size for the next
                // one.
                textPaint.setTextSize(radius * 0.14f);
                // Room is the chord across the slice at 0.55 of the radius. With 6 slices and a
                // radius of 100 it is 2 * 100 * 0.55 * sin 30° = 55 pixels. Capping the angle at
                // 180 keeps a single slice from getting a zero chord.
                float room = (float) (2 * radius * 0.55f * Math.sin(Math.toRadians(Math.min(sweep, 180f) / 2f)));
                float width = textPaint.measureText(title);
                // Shrinks the text size in proportion until the width fits the room; the width > 0
                // test keeps an empty title from dividing by zero.
                if (width > room && width > 0) {
                    textPaint.setTextSize(textPaint.getTextSize() * room / width);
                }
                canvas.save();
                // Rotating the canvas by the slice's angle puts the centred text, drawn above the
                // middle, into the middle of slice i.
                canvas.rotate(i * sweep, cx, cy);
                canvas.drawText(title, cx, cy - radius * 0.62f, textPaint);
                canvas.restore();
            }
        }
    }

    /**
     * The centre button: a round knob with an arrow pointing up to the chosen slice.
     */
    private static class PointerDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float cx = getBounds().left + w / 2f;
            float cy = getBounds().top + h / 2f;
            // A red triangle from the top edge down to the centre line, a red disc one third of
            // the smaller side, and a white dot in the disc.
            float r = Math.min(w, h) / 3f;
            paint.setColor(0xFFE53935);
            path.reset();
            path.moveTo(cx, getBounds().top);
            path.lineTo(cx - r * 0.6f, cy);
            path.lineTo(cx + r * 0.6f, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * 0.45f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the corners of the bounds stay unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
