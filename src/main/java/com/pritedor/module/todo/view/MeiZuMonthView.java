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

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5
        // plus 0.5, so 6.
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
        // Baseline for the scheme text, placed so the text centres near the dot, plus 1 dp.
        mSchemeTextBaseLine = mPointRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
    }


    private float measureTextWidth(String scheme) {
        return mTextPaint.measureText(scheme);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y) {
        if (calendar.getSchemeColor() != -1) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            // Dot drawn near the top-right corner of the cell, inset by mPadding. A scheme color
            // of -1 means no dot.
            canvas.drawCircle(x + q - mPadding - mPointRadius / 2f, y + mPadding + mPointRadius, mPointRadius, mSchemePaint);
        }

        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // Scheme text is centred on the same x as the dot.
            canvas.drawText(calendar.getScheme(), x + q - mPadding - mPointRadius / 2 - measureTextWidth(calendar.getScheme()) / 2, y + mPadding + mSchemeTextBaseLine, mTextPaint);
        }
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int cy = y - p / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + r,
                    k);
            canvas.drawText(
                    calendar.getLunar(),
                    cx,
                    y + p / 10 + r,
                    e);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + r,
                    calendar.isCurrentMonth() ? j : c);

            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + p / 10 + r,
                    d);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, cy + r,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() ? b : c);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + p / 10 + r,
                    calendar.isCurrentDay() ? m :
                            calendar.isCurrentMonth() ? d : this.f);
        }

    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        this.i.setStyle(Paint.Style.FILL);
        canvas.drawRect(
                x + mPadding,
                y + mPadding,
                x + q - mPadding,
                y + p - mPadding,
                this.i);

        return true;
    }
}
