/*
 * Shows a modal date picker with year, month and day wheels that switch between the Gregorian and
 * the lunar calendar, and reports the chosen date through Callback. show must run first. It copies
 * the starting Calendar into workingDate, derives solarDate and lunarDate from it, inflates the
 * layout and wires the listeners. Each wheel listener updates one of the three shared date states,
 * rebuilds the other two from it, then calls refreshWheels to rebuild the month and day lists and
 * the label. Only the confirm button hands workingDate back; cancel leaves selectedDate as it was.
 */
package com.pritedor.module.decday.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.pritedor.appbase.utils.DateHelper;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.module.decday.DecDayAttrs;
import com.pritedor.module.decday.DecDayIds;
import com.pritedor.module.decday.DecDayLayouts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateChooseDialog {

    /**
     * Offered years run from minYear up to maxYear - 1. A year's wheel position is its value minus
     * minYear, so 2024 sits at position 224.
     */
    private static int minYear = 1800;//最小
    private static int maxYear = 2200;//最大
    private Activity activity;
    /**
     * The calendar last confirmed. Each show starts from a fresh clone of it.
     */
    private Calendar selectedDate;
    private Callback callback;
    private boolean solarMode;

    public interface Callback {
        void onConfirm(boolean solarMode, Date date);

        void onCancel();
    }

    /**
     * workingDate, solarDate and lunarDate describe the same day. Each listener changes one of
     * them and rebuilds the other two from it.
     */
    private Calendar workingDate;
    private Solar solarDate;
    private Lunar lunarDate;

    private WheelPicker yearPicker;
    private WheelPicker monthPicker;
    private WheelPicker dayPicker;
    private TextView dateText;

    /**
     * Filled by the constructor with 400 labels, 1800年 through 2199年.
     */
    private List<String> years = new ArrayList<>();
    private String[] numericMonths = {"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月", "09月", "10月", "11月", "12月"};
    private String[] chineseMonths = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    /**
     * A full 31-day list. refreshWheels copies only the first N labels for a month of N days.
     */
    private String[] days = {"01日", "02日", "03日", "04日", "05日", "06日", "07日", "08日", "09日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};

    private String[] lunarDays = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十", ""
    };//末尾追加一个空串

    /**
     * Uses the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * When empty, the dialog has no title and shows the plain confirm label. See setTitle.
     */
    private String title = "";

    public DateChooseDialog(Activity activity, Calendar calendar, boolean solarMode, Callback callback) {
        this.activity = activity;
        this.selectedDate = calendar;
        // workingDate is a copy, so edits stay off the caller's calendar until confirm.
        this.workingDate = (Calendar) calendar.clone();
        this.callback = callback;
        this.solarMode = solarMode;

        for (int i = minYear; i < maxYear; i++) {
            years.add(i + "年");
        }
    }

    /**
     * Rebuilds the month and day wheel data for the current mode from solarDate or lunarDate, then
     * updates dateText. The pickers must already be bound, so this runs only after show has set
     * them.
     */
    private void refreshWheels() {
        if (solarMode) {
            monthPicker.setData(Arrays.asList(numericMonths));
            // Takes the Gregorian month length, so February 2024 gives 29 and the day wheel shows
            // 01日 to 29日.
            int maxDays = com.nlf.calendar.util.SolarUtil.getDaysOfMonth(solarDate.getYear(), solarDate.getMonth());
            //截取长度maxDays
            String[] subDays = new String[maxDays];
            System.arraycopy(this.days, 0, subDays, 0, maxDays);
            dayPicker.setData(Arrays.asList(subDays));
        } else {
            String[] tempMonths = chineseMonths;
            // A leap month of 0 means the lunar year has none, and the 12 plain names are used.
            int leapMonth = LunarYear.fromYear(lunarDate.getYear()).getLeapMonth();
            if (leapMonth != 0) {
                // Uses 13 slots with the last one empty, so one leap month can be inserted without
                // overflow.
                tempMonths = new String[]{"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月", ""};
                // For leapMonth 1 to 12, (leapMonth + 12) % 13 equals leapMonth - 1. This takes
                // the name of the repeated month, so leapMonth 4 gives 闰四月.
                String leapMonthName = "闰" + tempMonths[(leapMonth + 12) % 13];
                // Shifts the entries from index leapMonth one slot right. With leapMonth 4 the
                // list becomes 正月, 二月, 三月, 四月, 闰四月, 五月 … 腊月.
                for (int i = 11; i >= leapMonth; i--) {
                    tempMonths[i + 1] = tempMonths[i];
                }
                tempMonths[leapMonth] = leapMonthName;
            }
            monthPicker.setData(Arrays.asList(tempMonths));

            // Lunar months have 29 or 30 days, so only a prefix of lunarDays is copied.
            // lunarDate.getMonth() may be negative for a leap month.
            int realDayCount = LunarMonth.fromYm(lunarDate.getYear(), lunarDate.getMonth()).getDayCount();
            String[] subDays = new String[realDayCount];
            System.arraycopy(lunarDays, 0, subDays, 0, realDayCount);
            dayPicker.setData(Arrays.asList(subDays));
        }
        // In lunar mode the label shows the Gregorian date as yyyy年MM月dd日. In solar mode it shows
        // the lunar year, month and day.
        dateText.setText(!solarMode
                ? dateFormat.format(workingDate.getTime())
                : lunarDate.getYear() + "年" + lunarDate.getMonthInChinese() + "月" + lunarDate.getDayInChinese());
    }

    /**
     * Rebuilds the dialog on every call and discards unconfirmed edits. It then binds the wheels
     * and label, attaches all listeners and shows it.
     */
    public void show() {
        workingDate = (Calendar) selectedDate.clone();
        solarDate = DateHelper.toSolar(selectedDate);
        lunarDate = solarDate.getLunar();

        View dialogView = activity.getLayoutInflater().inflate(DecDayLayouts.decday_dialog_date_choose, null);

        // 类型切换按钮
        final SwitchMultiButton smbDateType = (SwitchMultiButton) dialogView.findViewById(DecDayIds.smb_date_type);

        // 滚轮选择年份，月份，日
        yearPicker = (WheelPicker) dialogView.findViewById(DecDayIds.wp_year);
        monthPicker = (WheelPicker) dialogView.findViewById(DecDayIds.wp_month);
        dayPicker = (WheelPicker) dialogView.findViewById(DecDayIds.wp_day);
        dateText = (TextView) dialogView.findViewById(DecDayIds.tv_date);

        // WheelPicker年、月、日 属性设置
        yearPicker.setCyclic(true);
        yearPicker.setItemTextSize(DensityUtils.sp2px(activity, 20));
        yearPicker.setVisibleItemCount(3);
        monthPicker.setCyclic(true);
        monthPicker.setItemTextSize(DensityUtils.sp2px(activity, 20));
        monthPicker.setVisibleItemCount(3);
        dayPicker.setCyclic(true);
        dayPicker.setItemTextSize(DensityUtils.sp2px(activity, 20));
        dayPicker.setVisibleItemCount(3);

        yearPicker.setData(years);
        // Places the year wheel on the starting Gregorian year, counted from minYear.
        yearPicker.setSelectedItemPosition(solarDate.getYear() - minYear);

        // 设置选中条目颜色
        TypedValue typedValue = new TypedValue();
        // The selected item color comes from the activity theme's primary color attribute.
        activity.getTheme().resolveAttribute(DecDayAttrs.colorPrimary, typedValue, true);
        yearPicker.setSelectedItemTextColor(typedValue.data);
        monthPicker.setSelectedItemTextColor(typedValue.data);
        dayPicker.setSelectedItemTextColor(typedValue.data);

        // 类型选择回调，刷新数据
        smbDateType.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                switch (position) {
                    case 0:
                        // 阳历
                        solarMode = true;
                        refreshWheels();
                        // Gregorian months and days are 1-based, while wheel positions are
                        // 0-based.
                        monthPicker.setSelectedItemPosition(solarDate.getMonth()-1);
                        dayPicker.setSelectedItemPosition(solarDate.getDay()-1);
                        break;
                    case 1:
                        // 农历
                        // 处理闰月
                        solarMode = false;
                        refreshWheels();
                        int leapMonth = LunarYear.fromYear(lunarDate.getYear()).getLeapMonth();
                        // A negative lunar month marks the leap month, which sits at index
                        // leapMonth after refreshWheels inserts it. Later months move one index
                        // right. With leap month 4, 闰四月 goes to 4, 五月 to 5 and 三月 to 2.
                        if (leapMonth != 0 && lunarDate.getMonth() < 0) {
                            monthPicker.setSelectedItemPosition(leapMonth);
                        } else if (leapMonth != 0 && lunarDate.getMonth() > leapMonth) {
                            monthPicker.setSelectedItemPosition(lunarDate.getMonth());
                        } else {
                            monthPicker.setSelectedItemPosition(lunarDate.getMonth() - 1);
                        }
                        dayPicker.setSelectedItemPosition(lunarDate.getDay() - 1);
                        break;
                    default:
                        break;
                }
            }
        });

        // 选中当前的日期类型
        smbDateType.setSelectedTab(solarMode ? 0 : 1);

        // 刷新年、月、日，处理阴历关系（农历每个月天数不同，每一年12个月的定义以及农历每年闰几月）
        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if(solarMode) {
                    // Changes only the year; the month and day keep their current values.
                    workingDate.set(Calendar.YEAR, position + minYear);
                    solarDate = DateHelper.toSolar(workingDate);
                    lunarDate = solarDate.getLunar();
                } else {
                    // 阴历界面
                    lunarDate = Lunar.fromYmd(position + minYear, 1, 1);
                    solarDate = lunarDate.getSolar();
                    workingDate = DateHelper.toCalendar(solarDate);
                    monthPicker.setSelectedItemPosition(0);
                    dayPicker.setSelectedItemPosition(0);
                }
                refreshWheels();
            }
        });

        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (solarMode) {
                    // Setting the day to 1 before getActualMaximum recomputes the fields keeps a
                    // day such as 31 from rolling the date into the next month. The maximum is
                    // then the chosen month's own.
                    workingDate.set(Calendar.MONTH, position);
                    workingDate.set(Calendar.DAY_OF_MONTH, 1);
                    // If the wheel's day does not exist in the new month, the wheel returns to its
                    // first item and the date stays on the 1st. Day 31 with April chosen gives
                    // April 1.
                    if (dayPicker.getCurrentItemPosition() + 1 > workingDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        dayPicker.setSelectedItemPosition(0);
                    } else {
                        workingDate.set(Calendar.DAY_OF_MONTH, dayPicker.getCurrentItemPosition() + 1);
                    }
                    solarDate = DateHelper.toSolar(workingDate);
                    lunarDate = solarDate.getLunar();
                } else {
                    int leapMonth = LunarYear.fromYear(lunarDate.getYear()).getLeapMonth();
                    if (leapMonth != 0) {
                        // Wheel index leapMonth is the leap month, which is passed to Lunar as
                        // -leapMonth.
                        if (leapMonth == position) {
                            // 正在选闰月
                            int realDayCount = LunarMonth.fromYm(lunarDate.getYear(), -leapMonth).getDayCount();
                            // Clamps the day to the target month's length, so day 30 moving into a
                            // 29-day month becomes 29.
                            int realDay = lunarDate.getDay() <= realDayCount ? lunarDate.getDay() : realDayCount;
                            lunarDate = Lunar.fromYmd(lunarDate.getYear(), -leapMonth, realDay);
                        } else {
                            // 非闰月
                            if (position <= leapMonth) {
                                position += 1;
                            }
                            int realDayCount = LunarMonth.fromYm(lunarDate.getYear(), position).getDayCount();
                            int realDay = lunarDate.getDay() <= realDayCount ? lunarDate.getDay() : realDayCount;
                            lunarDate = Lunar.fromYmd(lunarDate.getYear(), position, realDay);
                        }
                    } else {
                        // Without a leap month, index i is month i + 1.
                        int realDayCount = LunarMonth.fromYm(lunarDate.getYear(), position + 1).getDayCount();
                        int realDay = lunarDate.getDay() <= realDayCount ? lunarDate.getDay() : realDayCount;
                        lunarDate = Lunar.fromYmd(lunarDate.getYear(), position + 1, realDay);
                    }
                    // Rebuilds the Gregorian state from the new lunar date.
                    workingDate = DateHelper.toCalendar(lunarDate.getSolar());
                    solarDate = DateHelper.toSolar(workingDate);
                }
                refreshWheels();
            }
        });

        dayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (solarMode) {
                    workingDate.set(Calendar.DAY_OF_MONTH, position + 1);
                    solarDate = DateHelper.toSolar(workingDate);
                    lunarDate = solarDate.getLunar();
                } else {
                    // Keeps the current lunar year and month, including a negative leap month, and
                    // takes the day from the wheel.
                    lunarDate = Lunar.fromYmd(lunarDate.getYear(), lunarDate.getMonth(), position + 1);
                    workingDate = DateHelper.toCalendar(lunarDate.getSolar());
                    solarDate = DateHelper.toSolar(workingDate);
                }
                refreshWheels();
            }
        });

        // MaterialDialog包装视图
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity)
                .customView(dialogView, true).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
                        // Stores the working Calendar itself rather than a copy. The next show
                        // clones it again.
                        selectedDate = workingDate;
                        if (callback != null) {
                            // The caller receives the mode in use at confirmation along with the
                            // date.
                            callback.onConfirm(solarMode, workingDate.getTime());
                        }
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        dialog.dismiss();
                    }
                }).negativeText("取消").cancelable(false).autoDismiss(false);
        // A non-empty title also swaps the confirm button for a different label.
        if (!TextUtils.isEmpty(title)) {
            dialog.title(title);
            dialog.positiveText("见证奇迹");
        } else {
            dialog.positiveText("确定");
        }
        dialog.show();
    }

    /**
     * Affects only later calls to show, which reads title while building the dialog.
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
