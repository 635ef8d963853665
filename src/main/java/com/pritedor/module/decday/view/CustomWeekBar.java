/*
 * Shows the week header row from an inflated layout. Each child TextView is labelled with a
 * Chinese weekday name from a string array, rotated to match the calendar's week start. The child
 * that holds the selected date is marked selected.
 */
package com.pritedor.module.decday.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pritedor.module.decday.ArrayResIds;
import com.pritedor.module.decday.DecDayLayouts;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * 类描述：自定义星期栏
 */
public class CustomWeekBar extends WeekBar {

    /**
     * Index of the child currently marked selected; it starts at 0.
     */
    private int selectedPosition;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(DecDayLayouts.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);//设置整个星期背景颜色为白色

    }

    /**
     * 获取对应星期文本
     *
     * @param position 星期位置
     * @param start    星期开始
     */
    private String getWeekText(int position, int start) {
        String[] arrays = getContext().getResources().getStringArray(ArrayResIds.chinese_week_string_array);
        // Start 1 uses the array order as it is, and start 2 shifts it forward by one. Any other
        // start value shifts it back by one, so start 7 with position 0 gives arrays[6]. Positions
        // are expected to be 0 to 6 against a seven-entry array.
        if (start == 1) {
            return arrays[position];
        } else if (start == 2) {
            if (position == 6) {
                return arrays[0];
            }
            return arrays[position + 1];
        } else {
            if (position == 0) {
                return arrays[6];
            }
            return arrays[position - 1];
        }
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast expects every child of the inflated layout to be a TextView.
            TextView textView = (TextView) getChildAt(i);//如果要修改字体大小颜色可在这里进行设置
            textView.setText(getWeekText(i, weekStart));
        }
    }

    @Override
    protected void onDateSelected(Calendar calendarDay, int weekStart, boolean isClick) {
        // The previous child is cleared before the new one is marked, so only one child stays
        // selected.
        getChildAt(selectedPosition).setSelected(false);

        int position = getViewIndexByCalendar(calendarDay, weekStart);
        getChildAt(position).setSelected(true);
        selectedPosition = position;
    }
}
