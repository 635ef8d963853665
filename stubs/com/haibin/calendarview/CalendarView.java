// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): a week bar over a month page (or a week row),
// paged by horizontal swipes, marking the days handed to setSchemeDate and reporting taps.
// Layout attributes (declared in res/values/calendarview_attrs.xml): month_view, week_view, week_bar_view = class names;
// week_start_with = 1 (Sunday, default), 2 (Monday) or 7 (Saturday).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /**
     * This stub keeps no date range, so onCalendarOutOfRange is never called; the library calls it
     * for days outside its minimum and maximum range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month is 1-based */
        void onMonthChange(int year, int month);
    }

    int mWeekStart = 1;
    int mCurYear;
    int mCurMonth;
    Calendar mSelected;
    Map<String, Calendar> mSchemes = new HashMap<>();

    private final WeekBar mWeekBar;
    private final BaseView mBody;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthView = null;
        String weekView = null;
        String weekBar = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("month_view".equals(name)) {
                    monthView = attrs.getAttributeValue(i);
                } else if ("week_view".equals(name)) {
                    weekView = attrs.getAttributeValue(i);
                } else if ("week_bar_view".equals(name)) {
                    weekBar = attrs.getAttributeValue(i);
                } else if ("week_start_with".equals(name)) {
                    mWeekStart = attrs.getAttributeIntValue(i, 1);
                }
            }
        }
        WeekBar bar = newView(weekBar, context);
        mWeekBar = bar != null ? bar : new WeekBar(context);
        // This stub shows a single body, the week view only when no month view is named; the
        // library builds both a month view and a week view.
        BaseView body = monthView == null && weekView != null ? (BaseView) newView(weekView, context) : (BaseView) newView(monthView, context);
        mBody = body != null ? body : new PlainMonthView(context);
        mBody.mCalendarView = this;
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mBody, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSelected = CalendarUtil.today();
        mSelected.setCurrentDay(true);
        mCurYear = mSelected.getYear();
        mCurMonth = mSelected.getMonth();
        mWeekBar.onWeekStartChange(mWeekStart);
        mWeekBar.onDateSelected(mSelected, mWeekStart, false);
        mBody.update();
    }

    @SuppressWarnings("unchecked")
    private static <T> T newView(String className, Context context) {
        if (className == null || className.length() == 0) {
            return null;
        }
        try {
            return (T) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** Marks days: the keys are Calendar.toString() (yyyyMMdd), the values carry scheme text and colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes = schemeDates == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDates);
        mBody.update();
    }

    /** Colours of marked days: mark background, day text, lunar text. */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        mBody.setSchemeColors(schemeColor, schemeTextColor, schemeLunarTextColor);
    }

    /** Selects a tapped day; a day of a neighbouring month shows that month first. */
    void onDayClick(Calendar day) {
        if (day.getYear() != mCurYear || day.getMonth() != mCurMonth) {
            mCurYear = day.getYear();
            mCurMonth = day.getMonth();
            if (mMonthListener != null) {
                mMonthListener.onMonthChange(mCurYear, mCurMonth);
            }
        }
        select(day, true);
    }

    /** A swipe: the month page moves a month, the week row a week. */
    void page(BaseView view, int delta) {
        if (view instanceof WeekView) {
            onDayClick(CalendarUtil.addDays(mSelected, delta * 7));
            return;
        }
        int month = mCurMonth + delta;
        mCurYear += month < 1 ? -1 : month > 12 ? 1 : 0;
        mCurMonth = month < 1 ? 12 : month > 12 ? 1 : month;
        Calendar today = CalendarUtil.today();
        Calendar day = today.getYear() == mCurYear && today.getMonth() == mCurMonth ? today : CalendarUtil.make(mCurYear, mCurMonth, 1);
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(mCurYear, mCurMonth);
        }
        select(day, false);
    }

    private void select(Calendar day, boolean isClick) {
        mSelected = CalendarUtil.make(day.getYear(), day.getMonth(), day.getDay());
        mSelected.setLunar(CalendarUtil.lunarText(day.getYear(), day.getMonth(), day.getDay()));
        mSelected.setCurrentDay(mSelected.sameDay(CalendarUtil.today()));
        mSelected.setCurrentMonth(true);
        Calendar marked = mSchemes.get(mSelected.toString());
        if (marked != null) {
            mSelected.mergeScheme(marked);
        }
        mBody.update();
        mWeekBar.onDateSelected(mSelected, mWeekStart, isClick);
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    /** Used when the layout names no month view. */
    static final class PlainMonthView extends MonthView {

        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            if (calendar.getSchemeColor() != 0) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            int cx = x + mItemWidth / 2;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine - mItemHeight / 6f,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : hasScheme ? mSchemeTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 10f,
                    isSelected ? mSelectedLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
