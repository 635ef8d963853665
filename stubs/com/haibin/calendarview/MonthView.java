// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): one month page; subclasses draw the cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selected cell; returning true lets the scheme be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int rowCount() {
        return mCalendarView == null ? 6 : CalendarUtil.monthRows(mCalendarView.mCurYear, mCalendarView.mCurMonth, mCalendarView.mWeekStart);
    }

    @Override
    void update() {
        mItems = CalendarUtil.monthItems(mCalendarView.mCurYear, mCalendarView.mCurMonth, mCalendarView.mWeekStart, mCalendarView.mSchemes);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        // Every item in mItems is drawn here, unlike the library's MonthView, which skips days
        // outside the shown month when its month view show mode is set to show only the current
        // month.
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = hasScheme(calendar);
            if (hasScheme) {
                boolean drawn = false;
                if (isSelected) {
                    drawn = onDrawSelected(canvas, calendar, x, y, true);
                }
                if (drawn || !isSelected) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
