/*
 * Provides the week-day header row for the calendar widget. It inflates a layout whose children
 * are the day labels and rewrites each label's text whenever the week start changes. On each date
 * selection it moves the selected state from the previously stored child to the child that matches
 * the new date, so `selectedPosition` carries state between calls.
 */
package com.caldalia.module.habit.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import common.res.app.values.ArrayIds;
import app.res3.LayoutIds;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * 自定义周试图
 */

public class CustomWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first `onDateSelected` clears child 0 before selecting the real
     * position.
     */
    private int selectedPosition;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.habit_custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 获取周的标签
     */
    private String getWeekLabel(int weekIndex, int startWeek) {
        // The array must have at least seven entries, or the shifted indices below run out of
        // bounds.
        String[] weeks = getContext().getResources().getStringArray(ArrayIds.chinese_week_string_array);
        String weekLabel;

        // 根据起始周调整显示顺序
        switch (startWeek) {
            case 1:
                weekLabel = weeks[weekIndex];
                break;
            case 2:
                weekLabel = weeks[weekIndex != 6 ? weekIndex + 1 : 0];
                break;
            default:
                weekLabel = weeks[weekIndex != 0 ? weekIndex - 1 : 6];
        }
        return weekLabel;
    }

    @Override
    protected void onWeekStartChange(int startWeek) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast assumes every child of the inflated layout is a `TextView`.
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekLabel(i, startWeek));
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int startWeek, boolean isClick) {
        // Clearing the old child first keeps at most one label selected at a time.
        getChildAt(selectedPosition).setSelected(false);

        // 获取当前选择的日期的布局位置
        int position = getViewIndexByCalendar(calendar, startWeek);

        getChildAt(position).setSelected(true);

        this.selectedPosition = position;
    }

}
