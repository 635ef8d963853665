// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served): a pie/donut chart view that draws its slices, value and entry labels, hole, legend and description, animates on Y and reports tapped slices.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener selectionListener;

    private boolean usePercentValues = false;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSizeDp = 13f;
    private final float rotationAngle = 270f;

    private int highlightedIndex = -1;
    private float phaseY = 1f;
    private float downX, downY;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** Extra space around the chart in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /**
     * The clamped coefficient is only stored here, since this stub has no drag spin; in
     * MPAndroidChart it sets how fast a flung pie slows down.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    /**
     * Stored only: this stub draws no centre text, while MPAndroidChart draws the centre text
     * inside the hole when this is on.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /**
     * Stored only: touches here just select slices, while in MPAndroidChart an enabled rotation
     * lets the user turn the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Entry label text size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSizeDp = size;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Highlights the given values (the first one for a pie); null or empty clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlightedIndex = (highs == null || highs.length == 0 || highs[0] == null) ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Grows the slices from 0 to full along the easing curve. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = Easing.getInterpolation(easing, animation.getAnimatedFraction());
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private RectF contentRect() {
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight),
                getHeight() - getPaddingBottom() - dp(extraBottom) - (legend.isEnabled() ? dp(20) : 0));
        return content;
    }

    private float radius(RectF content, IPieDataSet set) {
        return Math.min(content.width(), content.height()) / 2f - dp(set.getSelectionShift());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        IPieDataSet set = data.getDataSet();
        RectF content = contentRect();
        float radius = radius(content, set);
        if (radius <= 0) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        float sum = data.getYValueSum();
        int count = set.getEntryCount();
        float shift = dp(set.getSelectionShift());

        slicePaint.setStyle(Paint.Style.FILL);
        float done = 0f;
        for (int i = 0; i < count; i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            float start = rotationAngle + done * phaseY;
            float r = i == highlightedIndex ? radius + shift : radius;
            float space = (count > 1 && sweep > 0f) ? (float) Math.toDegrees(dp(set.getSliceSpace()) / r) : 0f;
            float drawSweep = Math.max(0f, sweep * phaseY - space);
            oval.set(cx - r, cy - r, cx + r, cy + r);
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start + space / 2f, drawSweep, true, slicePaint);
            done += sweep;
        }

        float holeRadius = radius * holeRadiusPercent / 100f;
        if (drawHole) {
            float transparentRadius = radius * transparentCircleRadiusPercent / 100f;
            if (transparentRadius > holeRadius) {
                slicePaint.setColor(transparentCircleColor);
                slicePaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, transparentRadius, slicePaint);
            }
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, slicePaint);
        }

        // value and entry labels in the middle of each slice's ring
        float labelRadius = drawHole ? (radius + holeRadius) / 2f : radius * 0.65f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = data.getValueFormatter();
        done = 0f;
        for (int i = 0; i < count; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : Math.abs(entry.getValue()) / sum * 360f;
            double mid = Math.toRadians(rotationAngle + (done + sweep / 2f) * phaseY);
            done += sweep;
            float x = cx + (float) (labelRadius * Math.cos(mid));
            float y = cy + (float) (labelRadius * Math.sin(mid));
            float value = usePercentValues && sum != 0f ? entry.getValue() / sum * 100f : entry.getValue();
            String text = formatter != null ? formatter.getFormattedValue(value, entry, 0, viewPortHandler)
                    : String.format(java.util.Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value);
            boolean drawLabel = drawEntryLabels && entry.getLabel() != null && entry.getLabel().length() > 0;
            if (drawLabel) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSizeDp));
                canvas.drawText(entry.getLabel(), x, y - textPaint.descent(), textPaint);
            }
            if (text != null && text.length() > 0) {
                textPaint.setColor(data.getValueTextColor());
                textPaint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(text, x, drawLabel ? y - textPaint.ascent() : y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            }
        }

        if (legend.isEnabled()) {
            float lx = content.left;
            float ly = getHeight() - getPaddingBottom() - dp(6);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(dp(10));
            for (int i = 0; i < count; i++) {
                String label = set.getEntryForIndex(i).getLabel();
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(lx, ly - dp(8), lx + dp(8), ly, slicePaint);
                lx += dp(11);
                textPaint.setColor(Color.BLACK);
                if (label != null) {
                    canvas.drawText(label, lx, ly, textPaint);
                    lx += textPaint.measureText(label) + dp(8);
                }
            }
        }
        if (description.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(dp(8));
            textPaint.setColor(Color.BLACK);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5), textPaint);
        }
    }

    /** Index of the slice under (x, y), or -1 outside the ring. */
    private int indexAt(float x, float y) {
        if (data == null || data.getEntryCount() == 0) {
            return -1;
        }
        IPieDataSet set = data.getDataSet();
        RectF content = contentRect();
        float radius = radius(content, set);
        float dx = x - content.centerX();
        float dy = y - content.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius + dp(set.getSelectionShift()) || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((angle - rotationAngle) % 360f + 720f) % 360f;
        float sum = data.getYValueSum();
        float done = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            done += sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (relative < done) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < dp(8) && Math.abs(event.getY() - downY) < dp(8)) {
                    performClick();
                    int index = indexAt(event.getX(), event.getY());
                    if (index < 0 || index == highlightedIndex) {
                        highlightValues(null);
                        if (selectionListener != null) {
                            selectionListener.onNothingSelected();
                        }
                    } else {
                        PieEntry entry = data.getDataSet().getEntryForIndex(index);
                        Highlight highlight = new Highlight(index, entry.getValue(), 0);
                        highlightValues(new Highlight[]{highlight});
                        if (selectionListener != null) {
                            selectionListener.onValueSelected(entry, highlight);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
