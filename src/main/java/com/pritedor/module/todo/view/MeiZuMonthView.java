/*
 * Draws each month cell for the haibin calendar view: the day number with its lunar text beneath
 * it, a colored dot and short scheme text in the top-right corner, and a filled inset rectangle
 * behind the selected day. The paint for each piece depends on whether the day is selected, has a
 * scheme, is today or lies in the current month, and comes from the paints the MonthView base
 * class provides.
 */
package com.pritedor.module.todo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class MeiZuMonthView extends MonthView {

    /**
     * 圆点半径
     */
    private float mPointRadius = dpToPx(getContext(), 2);

    /**
     * 日程圆点左右上下边距
     */
    private int mPadding = dpToPx(getContext(), 4);

    /**
     * 日程文本绘制Y轴基线
     */
    private float mSchemeTextBaseLine;

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel; for example, 2 dp at density
     * 2.75 gives 5.5 + 0.5 = 6.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private Paint mTextPaint = new Paint();
    private Paint mSchemePaint = new Paint();


    public MeiZuMonthView(Context context) {
        super(context);
        mTextPaint.setTextSize(dpToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        // 设置文本居中
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setFakeBoldText(true);

        Paint.FontMetrics metrics = mSchemePaint.getFontMetrics();
        // The baseline offset from the padded cell top, built from mSchemePaint's font metrics
        // plus the dot radius and 1 dp, and used for the scheme text in onDrawScheme.
        mSchemeTextBaseLine = mPointRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
    }


    private float measureTextWidth(String scheme) {
        return mTextPaint.measureText(scheme);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A scheme color of -1 draws no dot; otherwise the dot sits mPadding in from the cell's
        // right and top edges.
        if (calendar.getSchemeColor() != -1) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth - mPadding - mPointRadius / 2f, y + mPadding + mPointRadius, mPointRadius, mSchemePaint);
        }

        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // The text is centered on the dot's x position by subtracting half of its width as
            // measured with mTextPaint.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mPointRadius / 2 - measureTextWidth(calendar.getScheme()) / 2, y + mPadding + mSchemeTextBaseLine, mTextPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is raised a sixth of the cell height above the row's y and the lunar text
        // is placed a tenth below it, both centered horizontally in the cell.
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    mSelectTextPaint);
            canvas.drawText(
                    calendar.getLunar(),
                    cx,
                    y + mItemHeight / 10 + mTextBaseLine,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // Days with a scheme use the scheme paint only for current-month numbers, and their
            // lunar text always uses the current-month lunar paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + mItemHeight / 10 + mTextBaseLine,
                    mCurMonthLunarTextPaint);
        } else {
            // Plain days pick today's paint first, then the current-month paint, then the
            // other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, cy + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + mItemHeight / 10 + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : this.mOtherMonthLunarTextPaint);
        }

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selection fills a rectangle inset by mPadding on every side of the cell.
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(
                x + mPadding,
                y + mPadding,
                x + mItemWidth - mPadding,
                y + mItemHeight - mPadding,
                this.mSelectedPaint);

        return true;
    }
}
