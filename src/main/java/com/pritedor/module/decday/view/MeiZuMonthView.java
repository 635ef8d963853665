/*
 * Draws month-grid day cells for the calendar library. Each cell shows the day number in its upper
 * part and the lunar text below it. The paints are chosen by selection, scheme, today and
 * current-month status. A filled rectangle inset by schemePadding marks the selected day. A day
 * with a scheme color gets a dot near the top-right corner, and a day with scheme text gets a
 * white bold 8 dp label centred on that spot. Sizes are converted from dp once in the constructor
 * and reused in every draw.
 */
package com.pritedor.module.decday.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class MeiZuMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private Paint schemePaint = new Paint();
    private float schemeRadius;
    private float textBaseline;
    private int schemePadding;

    public MeiZuMonthView(Context context) {
        super(context);
        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        //初始化自定义标记画笔
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setFakeBoldText(true);

        schemeRadius = dp2px(getContext(), 2);
        schemePadding = dp2px(getContext(), 4);

        Paint.FontMetrics fontMetrics = schemePaint.getFontMetrics();
        // This is the offset from the padded cell top to the label baseline: the radius, minus the
        // descent, plus half the line height, plus 1 dp. It uses schemePaint's font metrics.
        textBaseline = schemeRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dp2px(getContext(), 1);

        setLayerType(View.LAYER_TYPE_SOFTWARE, schemePaint);
    }


    /**
     * 测量字符串宽度
     */
    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up. For example, at density 3, 2 dp gives 6.5, which becomes 6, and 4 dp
        // gives 12.5, which becomes 12.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //画标记圆点
        if (calendar.getSchemeColor() != -1) {
            schemePaint.setColor(calendar.getSchemeColor());
            // Example: with itemWidth 120, padding 12 and radius 6, the dot centre is at x + 105,
            // y + 18.
            canvas.drawCircle(x + mItemWidth - schemePadding - schemeRadius / 2, y + schemePadding + schemeRadius, schemeRadius, this.schemePaint);
        }

        //画标记文本
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // Subtracting half the measured width centres the label horizontally on the dot's
            // position.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - schemePadding - schemeRadius / 2 - measureTextWidth(calendar.getScheme()) / 2,
                    y + schemePadding + textBaseline, textPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number's baseline is raised by a sixth of the cell height, and the lunar line
        // sits a tenth below the base. With itemHeight 120, the day is drawn at mTextBaseLine + y
        // - 20 and the lunar text at mTextBaseLine + y + 12.
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mCurMonthLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //这里按照需求绘制，这里简单绘制一个矩形背景
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle is inset by schemePadding on all four sides of the cell.
        canvas.drawRect(x + schemePadding, y + schemePadding, x + mItemWidth - schemePadding, y + mItemHeight - schemePadding, this.mSelectedPaint);
        return true;
    }


}
