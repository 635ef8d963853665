/*
 * Draws each day cell of a calendar week row for the calendar library's WeekView. The constructor
 * prepares two paints and converts dp sizes to pixels once. When a cell is drawn, onDrawSelected
 * fills an inset rectangle behind it, onDrawScheme draws a colored dot near the top-right corner
 * with a short white label on it, and onDrawText draws the day number and lunar text using
 * inherited paints. The x argument is the cell's left edge, and cell sizes come from the inherited
 * mItemWidth and mItemHeight.
 */
package com.pritedor.module.todo.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 仿魅族风格的日历周视图
 */
public class MeizuWeekView extends WeekView {

    /**
     * 标记文字的基线偏移
     */
    private float textBaseline;
    /**
     * Inset in pixels, used for the scheme dot and for the selection rectangle.
     */
    private int padding;
    private float dotRadius;

    /**
     * White, bold, 8dp paint for the label text drawn on the dot.
     */
    private Paint textPaint = new Paint();
    /**
     * Paint for the dot; its color is replaced with each day's scheme color before drawing.
     */
    private Paint schemePaint = new Paint();

    public MeizuWeekView(Context context) {
        super(context);
        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffed5353);
        schemePaint.setFakeBoldText(true);
        dotRadius = dpToPx(getContext(), 7);
        padding = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Metrics come from schemePaint at its default text size, and the result is measured from
        // the top inset so the label sits vertically inside the dot, lowered by an extra 1dp.
        textBaseline = dotRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
        // A software layer is needed because BlurMaskFilter is not applied under hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemePaint);
        // SOLID blur keeps the circle opaque and adds a soft halo of radius 25 outside it.
        schemePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * 测量标记文字的宽度
     */
    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    /**
     * dp转px
     */
    private static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 rounds to the nearest pixel before truncating; for example, 7dp at density
        // 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * 绘制标记
     *
     * @param canvas   canvas
     * @param calendar 标记的日历
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        schemePaint.setColor(calendar.getSchemeColor());
        // The dot's center is padding + dotRadius/2 in from the right edge and padding + dotRadius
        // down from the top. With width 100, padding 12 and radius 21, the center x is x + 77.5.
        canvas.drawCircle(x + mItemWidth - padding - dotRadius / 2, padding + dotRadius, dotRadius, schemePaint);
        // Subtracting half the measured label width centers the text horizontally on the dot's
        // center.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - padding - dotRadius / 2 - measureTextWidth(calendar.getScheme()) / 2, padding + textBaseline, textPaint);
    }

    /**
     * 绘制日历text
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number is lifted by a sixth of the cell height and the lunar text is dropped by
        // a tenth; at height 120, that is 20 up and 12 down from mTextBaseLine.
        int top = -mItemHeight / 6;
        // Selection takes precedence over a scheme, and a scheme over the current-day styling.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * 绘制选中背景
     *
     * @param canvas    canvas
     * @param calendar  日历calendar
     * @param x         日历Card x起点坐标
     * @param hasScheme 是否有标记
     * @return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The style is set on every call, not once in the constructor.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle is inset by padding on all four sides of the cell.
        canvas.drawRect(x + padding, padding, x + mItemWidth - padding, mItemHeight - padding, mSelectedPaint);
        return true;
    }
}
