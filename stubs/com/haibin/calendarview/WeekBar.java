// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): the row of week-day names.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {

    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        // Subclasses inflate their own labels; only the plain bar makes its seven.
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(NAMES[i]);
                addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /** Called when a day is selected; weekStart 1 = Sunday, 2 = Monday, 7 = Saturday. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Called when the first day of the week is set. */
    protected void onWeekStartChange(int weekStart) {
        if (getClass() != WeekBar.class) {
            return;
        }
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            int index = weekStart == 1 ? i : weekStart == 2 ? (i + 1) % 7 : (i + 6) % 7;
            ((TextView) getChildAt(i)).setText(NAMES[index]);
        }
    }

    /** Column (0..6) of the given day for the given week start. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = CalendarUtil.dayOfWeek(calendar.getYear(), calendar.getMonth(), calendar.getDay()); // 0 = Sunday
        int first = weekStart == 1 ? 0 : weekStart == 2 ? 1 : 6;
        return (week - first + 7) % 7;
    }
}
