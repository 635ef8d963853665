/*
 * Draws a segmented control from a list of tab labels. The constructor reads labels, selected
 * index, colour, corner radius, stroke width and text size from XML attributes with defaults, and
 * applyPaints copies colour and sizes into the paints; setSelectedColor calls it again. onMeasure
 * sizes the view from the widest label, onDraw splits the width into equal tabs, and onTouchEvent
 * maps the x of a released touch to a tab with a similar equal split, then calls the
 * OnSwitchListener when the selection changes.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pritedor.appbase.R;

/**
 * A row of tabs in a rounded outline; exactly one tab is selected and drawn filled with the
 * selected colour. Tabs come from the switchTabs string array; tapping a tab selects it and
 * reports it to the OnSwitchListener.
 */
public class SwitchMultiButton extends View {

    private String[] tabTexts = new String[0];
    private int selectedTab;
    private int selectedColor;
    private float strokeRadius;
    private float strokeWidth;
    private float textSize;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults scale with the display: a 4dp corner radius, a 1dp stroke and 14sp text.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        int tabsRes = a.getResourceId(R.styleable.SwitchMultiButton_switchTabs, 0);
        if (tabsRes != 0) {
            // Without switchTabs the array stays empty: onMeasure still reserves one tab slot,
            // while onDraw and onTouchEvent do nothing.
            tabTexts = context.getResources().getStringArray(tabsRes);
        }
        selectedTab = a.getInt(R.styleable.SwitchMultiButton_selectedTab, 0);
        selectedColor = a.getColor(R.styleable.SwitchMultiButton_selectedColor, 0xFF3F51B5);
        strokeRadius = a.getDimension(R.styleable.SwitchMultiButton_strokeRadius, 4 * density);
        strokeWidth = a.getDimension(R.styleable.SwitchMultiButton_strokeWidth, 1 * density);
        textSize = a.getDimension(R.styleable.SwitchMultiButton_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        a.recycle();

        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        applyPaints();
    }

    private void applyPaints() {
        strokePaint.setColor(selectedColor);
        strokePaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(selectedColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String tab : tabTexts) {
            widest = Math.max(widest, textPaint.measureText(tab));
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Every tab is as wide as the widest label plus one text size of margin on each side:
        // widest 60, text size 40, 3 tabs and stroke 3 give (60 + 80) * 3 + 6 = 426; resolveSize
        // lets the parent's spec override it.
        int wantedWidth = (int) ((widest + textSize * 2) * Math.max(1, tabTexts.length) + strokeWidth * 2);
        // Line height plus one text size of padding plus the stroke at top and bottom.
        int wantedHeight = (int) (fm.descent - fm.ascent + textSize + strokeWidth * 2);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = tabTexts.length;
        if (count == 0) {
            return;
        }
        // A stroke is centred on its path, so insetting by half the width keeps the whole outline
        // inside the view.
        float half = strokeWidth / 2;
        float width = getWidth();
        float height = getHeight();
        // One stroke width is taken off before dividing: a 426 wide view with stroke 3 gives tabs
        // of 141, with dividers at 1.5 + 141 * i.
        float tabWidth = (width - strokeWidth) / count;
        rect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rect, strokeRadius, strokeRadius, strokePaint);
        for (int i = 1; i < count; i++) {
            float x = half + tabWidth * i;
            canvas.drawLine(x, half, x, height - half, strokePaint);
        }
        // The selected tab is filled; its round corners only on the outer ends of the row.
        float left = half + tabWidth * selectedTab;
        rect.set(left, half, left + tabWidth, height - half);
        canvas.save();
        canvas.clipRect(rect);
        // rect is reused: after the clip is set it is reset to the outline's bounds, so the fill
        // takes the outline's shape but only inside the selected cell.
        rect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rect, strokeRadius, strokeRadius, fillPaint);
        canvas.restore();

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the middle of the
        // glyphs to the view's vertical centre.
        float baseline = height / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < count; i++) {
            textPaint.setColor(i == selectedTab ? Color.WHITE : selectedColor);
            canvas.drawText(tabTexts[i], half + tabWidth * i + tabWidth / 2, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty, the touch is declined so it can go elsewhere; otherwise every event
        // is consumed, which keeps the view receiving the gesture until ACTION_UP.
        if (!isEnabled() || tabTexts.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch uses the full width over the tab count and clamps the index, so releases left
            // of 0 or past the right edge still pick the first or last tab; width 426 with 3 tabs
            // gives 142, and x 300 picks tab 2.
            float tabWidth = (float) getWidth() / tabTexts.length;
            int index = Math.min(tabTexts.length - 1, Math.max(0, (int) (event.getX() / tabWidth)));
            // Releasing on the tab already selected neither redraws nor notifies.
            if (index != selectedTab) {
                selectedTab = index;
                invalidate();
                if (onSwitchListener != null) {
                    onSwitchListener.onSwitch(index, tabTexts[index]);
                }
            }
        }
        return true;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
        return this;
    }

    /**
     * Selects the tab and reports it to the listener, as a tap does.
     */
    public SwitchMultiButton setSelectedTab(int selectedTab) {
        // Unlike a tap, this notifies even when the index does not change; the listener is called
        // only for an index within the tabs.
        this.selectedTab = selectedTab;
        invalidate();
        if (onSwitchListener != null && selectedTab >= 0 && selectedTab < tabTexts.length) {
            onSwitchListener.onSwitch(selectedTab, tabTexts[selectedTab]);
        }
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public SwitchMultiButton setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        applyPaints();
        invalidate();
        return this;
    }

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }
}
