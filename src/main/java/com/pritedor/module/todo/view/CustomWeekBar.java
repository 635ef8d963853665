/*
 * A week header that labels its child TextViews from a string array rotated by the calendar's
 * first weekday, and marks the child for the selected date as selected.
 */
package com.pritedor.module.todo.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritedor.module.todo.ArrayResources;
import com.pritedor.module.todo.LayoutRes;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    /**
     * The child currently marked selected; it starts at 0 and is cleared before the next child is
     * marked.
     */
    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.todo_custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onWeekStartChange(int startWeek) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekText(i, startWeek));
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int startWeek, boolean isClick) {
        View oldChildAt = getChildAt(selectedIndex);
        oldChildAt.setSelected(false);
        int newIndex = getViewIndexByCalendar(calendar, startWeek);
        View newChildAt = getChildAt(newIndex);
        newChildAt.setSelected(true);
        selectedIndex = newIndex;
    }

    /**
     * A startWeek of 1 uses the array order as it is. A startWeek of 2 shifts by one forward, so
     * child 0 shows entry 1 and child 6 wraps to entry 0. Any other value shifts back by one, so
     * child 0 shows entry 6. The array is reloaded on every call.
     */
    private String getWeekText(int index, int startWeek) {
        String[] weekStrings = getContext().getResources().getStringArray(ArrayResources.todo_chinese_week_string_array);
        if (startWeek == 1) {
            return weekStrings[index];
        } else if (startWeek == 2) {
            return weekStrings[index == 6 ? 0 : index + 1];
        } else {
            return weekStrings[index == 0 ? 6 : index - 1];
        }
    }
}
