// Stand-in for WheelPicker (com.aigestudio.wheelpicker 1.1.x, not served): three wheels for year, month and day in a row; the day wheel follows the month length, and every pick reports the date.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private static final int YEAR_START = 1000;
    private static final int YEAR_END = 3000;

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    private OnDateSelectedListener listener;
    private int year;
    private int month;
    private int day;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);

        List<String> years = new ArrayList<>();
        for (int y = YEAR_START; y <= YEAR_END; y++) {
            years.add(y + "年");
        }
        yearPicker.setData(years);
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        monthPicker.setData(months);

        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        refreshDays();
        yearPicker.setSelectedItemPosition(year - YEAR_START);
        monthPicker.setSelectedItemPosition(month - 1);
        dayPicker.setSelectedItemPosition(day - 1);
    }

    private WheelPicker addWheel(Context context) {
        WheelPicker picker = new WheelPicker(context);
        picker.setOnItemSelectedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Fills the day wheel with the days of the current year and month and keeps the day inside it. */
    private void refreshDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= maxDay; d++) {
            days.add(d + "日");
        }
        day = Math.min(day, maxDay);
        dayPicker.setData(days);
        dayPicker.setSelectedItemPosition(day - 1);
    }

    public void setYearAndMonth(int year, int month) {
        this.year = Math.max(YEAR_START, Math.min(year, YEAR_END));
        this.month = Math.max(1, Math.min(month, 12));
        yearPicker.setSelectedItemPosition(this.year - YEAR_START);
        monthPicker.setSelectedItemPosition(this.month - 1);
        refreshDays();
    }

    public void setSelectedDay(int day) {
        this.day = Math.max(1, day);
        refreshDays();
    }

    public void setCurved(boolean curved) {
        yearPicker.setCurved(curved);
        monthPicker.setCurved(curved);
        dayPicker.setCurved(curved);
    }

    public void setCyclic(boolean cyclic) {
        yearPicker.setCyclic(cyclic);
        monthPicker.setCyclic(cyclic);
        dayPicker.setCyclic(cyclic);
    }

    public void setItemTextColor(int color) {
        yearPicker.setItemTextColor(color);
        monthPicker.setItemTextColor(color);
        dayPicker.setItemTextColor(color);
    }

    public void setItemTextSize(int size) {
        yearPicker.setItemTextSize(size);
        monthPicker.setItemTextSize(size);
        dayPicker.setItemTextSize(size);
    }

    public void setSelectedItemTextColor(int color) {
        yearPicker.setSelectedItemTextColor(color);
        monthPicker.setSelectedItemTextColor(color);
        dayPicker.setSelectedItemTextColor(color);
    }

    public void setVisibleItemCount(int count) {
        yearPicker.setVisibleItemCount(count);
        monthPicker.setVisibleItemCount(count);
        dayPicker.setVisibleItemCount(count);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == yearPicker) {
            year = YEAR_START + position;
            refreshDays();
        } else if (picker == monthPicker) {
            month = position + 1;
            refreshDays();
        } else {
            day = position + 1;
        }
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, day);
            listener.onDateSelected(this, calendar.getTime());
        }
    }
}
