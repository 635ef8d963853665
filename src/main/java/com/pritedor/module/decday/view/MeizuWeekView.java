/*
 * Draws the one-row week cells for the calendar library with the same layout as the month view,
 * but without a y offset. Vertical positions come straight from the padding, mTextBaseLine and
 * mItemHeight. onDrawScheme draws a 7 dp dot with a solid blur mask and a white label, with no
 * check on the scheme color or text. Selection takes priority over scheme, and scheme takes
 * priority over the today styling.
 */
package com.pritedor.module.decday.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class MeizuWeekView extends WeekView {
    private Paint textPaint = new Paint();
    private Paint schemePaint = new Paint();
    private float schemeRadius;
    private float textBaseline; //文本绘制起点坐标（y坐标）
    private int schemePadding;

    public MeizuWeekView(Context context) {
        super(context);

        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        //初始化自定义标记画笔
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        // onDrawScheme sets the color before each dot, so this starting color is replaced there.
        schemePaint.setColor(0xffed5353);
        schemePaint.setFakeBoldText(true);

        schemeRadius = dp2px(getContext(), 7);
        schemePadding = dp2px(getContext(), 4);

        Paint.FontMetrics fontMetrics = schemePaint.getFontMetrics();
        textBaseline = schemeRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dp2px(getContext(), 1);


        // Hardware acceleration before API 28 does not apply BlurMaskFilter, so the view is drawn
        // in a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemePaint);
        // SOLID keeps the dot's filled interior and adds a blurred halo of radius 25 px outside
        // it.
        schemePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }


    /**
     * 测量字符串宽度
     */
    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //画标记圆点
        schemePaint.setColor(calendar.getSchemeColor());

        // Example: at density 3 the radius is 21 and the padding is 12, so the centre is at x +
        // itemWidth - 22.5, 33.
        canvas.drawCircle(x + mItemWidth - schemePadding - schemeRadius / 2, schemePadding + schemeRadius, schemeRadius, this.schemePaint);

        //画标记文本
        canvas.drawText(calendar.getScheme(), x + mItemWidth - schemePadding - schemeRadius / 2 - measureTextWidth(calendar.getScheme()) / 2,
                schemePadding + textBaseline, textPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The offset is negative because the row is drawn from y = 0. With itemHeight 90, the day
        // baseline is mTextBaseLine - 15 and the lunar baseline is mTextBaseLine + 9.
        int top = -mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + mItemHeight / 10,
                    mCurMonthLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        //这里按照需求绘制，这里简单绘制一个矩形背景
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle is inset by schemePadding on every side, within the single row's height.
        canvas.drawRect(x + schemePadding, schemePadding, x + mItemWidth - schemePadding, mItemHeight - schemePadding, this.mSelectedPaint);
        return true;
    }


}
