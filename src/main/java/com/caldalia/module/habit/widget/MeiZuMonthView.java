/*
 * Renders each day cell of the month grid for the calendar library. A selected day gets an inset
 * filled rectangle. Every cell gets a day number with lunar text below it, painted according to
 * its selected, marked, today or other-month state. A marked day also gets a small glowing circle
 * with its scheme text near the top-right corner. Paints and pixel sizes are fixed once in the
 * constructor. `onDrawSelected` returns true, so the library's scheme drawing still follows the
 * selection background.
 */
package com.caldalia.module.habit.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 高仿魅族日历
 */

public class MeiZuMonthView extends MonthView {

    /**
     * White, bold, 8dp paint for the short scheme label drawn on top of the circle.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Fill paint for the scheme circle; its color is replaced for each cell from the calendar's
     * scheme color.
     */
    private Paint mSchemePaint = new Paint();
    /**
     * Circle radius in pixels (7dp).
     */
    private float mSchemeRadius;
    /**
     * 特殊标记与文字矫正
     */
    private float mSchemeTextBaseline;
    /**
     * Inset in pixels (4dp) used for both the selection rectangle and the circle position.
     */
    private int mPadding;

    public MeiZuMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setFakeBoldText(true);
        mSchemeRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 4);

        Paint.FontMetrics metrics = mSchemePaint.getFontMetrics();
        // The baseline comes from the metrics of `mSchemePaint` at its default text size, not from
        // `mTextPaint`, plus 1dp. It is later added to `y + mPadding`.
        mSchemeTextBaseline = mSchemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

        // The blur mask filter below only renders in a software layer, so the layer type is
        // switched before the filter is attached.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        // A SOLID blur with radius 25 keeps the circle opaque and adds a glow outside its edge.
        mSchemePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    private static int dipToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 7dp at density
        // 2.75 gives 19.25 + 0.5, which truncates to 19.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param canvas
     * @param calendar calendar date
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemePaint.setColor(calendar.getSchemeColor());
        // A null or empty scheme skips both the circle and its text, although the color has
        // already been set.
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // The circle's centre sits half a radius left of the inset right edge. For example,
            // with width 100, padding 8 and radius 14, the centre is at x + 85 and the circle
            // reaches x + 99.
            canvas.drawCircle(x + mItemWidth - mPadding - mSchemeRadius / 2, y + mPadding + mSchemeRadius, mSchemeRadius, mSchemePaint);
            // `mTextPaint` uses default left alignment, so half the measured width is subtracted
            // to centre the label on the circle.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mSchemeRadius / 2 - getTextWidth(calendar.getScheme()) / 2, y + mPadding + mSchemeTextBaseline, mTextPaint);
        }
    }

    /**
     * @param canvas
     * @param calendar   calendar date
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  hasScheme 是否为标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is raised by a sixth of the cell height, and the lunar line sits a tenth
        // of the height below the base line.
        final int cx = x + mItemWidth / 2;
        final int top = y - mItemHeight / 6;

        // The branches are ordered so that selection overrides a mark, and a mark overrides the
        // today and month styling.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 10, this.mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // A marked day outside the current month uses the other-month paint for its number,
            // but its lunar text always uses the current-month lunar paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : this.mOtherMonthLunarTextPaint);
        }
    }

    /**
     * @param canvas
     * @param calendar   calendar date
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param isSelected 是否选中
     * @return 是否绘制 onDrawScheme，这里返回 true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // `mSelectedPaint` belongs to the base class, so its fill style is set again before each
        // draw.
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(
                x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, this.mSelectedPaint);
        return true;
    }
}
