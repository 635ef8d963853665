// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): shared paints and cell geometry.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    /** cell height */
    protected int mItemHeight;
    /** cell width */
    protected int mItemWidth;
    /** baseline of the day text inside a cell */
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    List<Calendar> mItems;
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The cell height is fixed at 56dp in this stub, whereas the library reads it from a
        // layout attribute.
        mItemHeight = (int) (56 * density + 0.5f);
        Paint[] dayPaints = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        for (Paint paint : dayPaints) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(16 * density);
        }
        Paint[] lunarPaints = {mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mCurDayLunarTextPaint};
        for (Paint paint : lunarPaints) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(10 * density);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFCCCCCC);
        mCurMonthLunarTextPaint.setColor(0xFF999999);
        mOtherMonthLunarTextPaint.setColor(0xFFDDDDDD);
        mCurDayTextPaint.setColor(0xFFE53935);
        mCurDayLunarTextPaint.setColor(0xFFE53935);
        mSelectedPaint.setColor(0x504A90E2);
        mSelectTextPaint.setColor(0xFF333333);
        mSelectedLunarTextPaint.setColor(0xFF333333);
        mSchemePaint.setColor(0xFF4A90E2);
        mSchemeTextPaint.setColor(0xFF333333);
        mSchemeLunarTextPaint.setColor(0xFF999999);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    void setSchemeColors(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        mSchemePaint.setColor(schemeColor);
        mSchemeTextPaint.setColor(schemeTextColor);
        mSchemeLunarTextPaint.setColor(schemeLunarTextColor);
        invalidate();
    }

    /** Rows of cells this view shows. */
    abstract int rowCount();

    /** Rebuilds the cells from the calendar's month, selection and marks. */
    abstract void update();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rowCount() * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    boolean isSelected(Calendar calendar) {
        return mCalendarView != null && calendar.sameDay(mCalendarView.mSelected);
    }

    boolean hasScheme(Calendar calendar) {
        return calendar.getScheme() != null;
    }

    /** A horizontal swipe of at least a cell pages (-1 back, 1 forward); a tap picks the cell. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mCalendarView != null && mItems != null) {
            float dx = event.getX() - mDownX;
            // This stub turns a horizontal swipe wider than one cell into a page change inside the
            // view itself; the library pages its month and week views through ViewPagers instead.
            if (Math.abs(dx) > Math.max(mItemWidth, 1)) {
                mCalendarView.page(this, dx < 0 ? 1 : -1);
            } else if (mItemWidth > 0) {
                int col = Math.min(6, (int) (event.getX() / mItemWidth));
                int row = (int) (event.getY() / mItemHeight);
                int index = row * 7 + col;
                if (index >= 0 && index < mItems.size()) {
                    performClick();
                    mCalendarView.onDayClick(mItems.get(index));
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
