/*
 * Renders each day cell of a single-week row for the calendar library, mirroring the month view
 * but without a y offset, since the row starts at the top of the view. It draws an inset filled
 * rectangle for the selected day, a raised day number over lunar text styled by state, and a
 * glowing corner circle with scheme text for marked days. Paint setup and dp-to-pixel sizes are
 * computed once in the constructor.
 */
package com.caldalia.module.habit.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 魅族周视图
 */

public class MeizuWeekView extends WeekView {

    /**
     * White, bold, 8dp text paint for the scheme label drawn on the circle.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Fill paint for the scheme circle; the fixed color set in the constructor is overwritten by
     * each cell's scheme color.
     */
    private Paint mSchemePaint = new Paint();
    private float mSchemeRadius;
    /**
     * 特殊标记与文字矫正
     */
    private float mSchemeTextBaseline;
    /**
     * Inset in pixels (4dp), used for the selection rectangle and as the circle's top offset.
     */
    private int mPadding;

    public MeizuWeekView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setColor(0xffed5353);
        mSchemePaint.setFakeBoldText(true);
        mSchemeRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 4);

        Paint.FontMetrics metrics = mSchemePaint.getFontMetrics();
        // The baseline uses the default-size metrics of `mSchemePaint` plus 1dp, added to
        // `mPadding` for the label's y position.
        mSchemeTextBaseline = mSchemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

        // The software layer must be in place for the `BlurMaskFilter` attached next to be drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        // A SOLID blur with radius 25 draws a glow around an opaque circle.
        mSchemePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    private static int dipToPx(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 4dp at density 1.5 gives 6.0 + 0.5, which
        // truncates to 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param canvas
     * @param calendar calendar date
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemePaint.setColor(calendar.getSchemeColor());
        // Vertical positions are absolute from the row top because each week row is its own view.
        canvas.drawCircle(x + mItemWidth - mPadding - mSchemeRadius / 2, mPadding + mSchemeRadius, mSchemeRadius, mSchemePaint);
        // The text's left edge is the circle centre minus half the measured width, because
        // `mTextPaint` is left-aligned.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mSchemeRadius / 2 - getTextWidth(calendar.getScheme()) / 2, mPadding + mSchemeTextBaseline, mTextPaint);
    }

    /**
     * @param canvas
     * @param calendar   calendar date
     * @param x          日历Card x起点坐标
     * @param hasScheme  hasScheme 是否为标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // A negative offset lifts the day number by a sixth of the cell height above
        // `mTextBaseLine`.
        int top = -mItemHeight / 6;
        // Selection takes precedence over a mark, and a mark over today or month styling.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, this.mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // Marked days outside the current month keep the other-month number paint, while their
            // lunar text uses the current-month lunar paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : this.mOtherMonthLunarTextPaint);
        }
    }

    /**
     * @param canvas
     * @param calendar   calendar date
     * @param x          日历Card x起点坐标
     * @param isSelected 是否选中
     * @return 是否绘制 onDrawScheme，这里返回 true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The selection paint comes from the base class, so its style is set again on every call.
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(
                x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, this.mSelectedPaint);
        return true;
    }
}
