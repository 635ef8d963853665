/*
 * Lets the user edit a RepeatRule in a dialog: an interval count and day, week or month unit on
 * wheels, weekday and month-day grids, a month-mode switch, and optional start and end date
 * sub-dialogs. The caller's rule is cloned into editingRule. Every widget listener writes straight
 * into that copy and re-renders the labels through bindRule. savedRule changes only when the done
 * button clones the copy back. The sub-dialogs stage their picks in fields, and their completion
 * listeners copy those fields into editingRule. The outcome reaches OnRepeatRuleListener as a code
 * plus the rule.
 */
package com.pritedor.module.todo.repeat;

import android.app.Activity;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarUtils;
import app.calendar.DateUtils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.pritedor.appbase.ui.colorpicker.decoration.GridSpacingItemDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.module.todo.AttrRes;
import com.pritedor.module.todo.ColorRes;
import com.pritedor.module.todo.DimenRes;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;
import com.pritedor.module.todo.provider.TextProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RepeatDialog {
    private Activity activity;
    /**
     * Holds the rule passed in, and is replaced by a clone of editingRule only on done. Cancel and
     * no-repeat report this object.
     */
    private RepeatRule savedRule;
    /**
     * Working copy that every listener mutates; it is discarded unless done is pressed.
     */
    private RepeatRule editingRule;
    private MaterialDialog dialog;
    /**
     * These label fields are set when showRuleDialog inflates its layout. Before that they are
     * null, and bindRule checks for that.
     */
    private TextView ruleTipView;
    private TextView startDateView;
    private TextView endDateView;
    /**
     * Staging values for the end-date dialog. They are seeded from its arguments, overwritten by
     * its pickers, and read when done is pressed.
     */
    private String selectedEndDate;
    private int repeatTimes;
    private int endDateType;
    /**
     * Staging value for the start-date dialog, following the same seed, overwrite and read
     * pattern.
     */
    String selectedStartDate;
    /**
     * Done checks this for null, but cancel and no-repeat call it directly, so it must be non-null
     * for those buttons.
     */
    private OnRepeatRuleListener callback;

    public interface OnRepeatRuleListener {
        // result: 0 = done, 1 = cancelled, 2 = no repeat
        void onResult(int result, RepeatRule rule);
    }

    public RepeatDialog(Activity activity, OnRepeatRuleListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    // rule type: 0 = day, 1 = week, 2 = month
    private void updateVisibility(RepeatRule rule, TextView tvDayTip, RecyclerView rvWeek, RecyclerView rvMonth, SwitchMultiButton switchMultiButton) {
        // Day and week fall through to the shared tail, which hides the month grid and switch.
        // Month returns early because it manages them itself, showing the grid only on switch tab
        // 1. An unknown type changes nothing.
        switch (rule.type) {
            case 0:
                rvWeek.setVisibility(View.GONE);
                tvDayTip.setVisibility(View.GONE);
                break;
            case 1:
                rvWeek.setVisibility(View.VISIBLE);
                tvDayTip.setVisibility(View.VISIBLE);
                break;
            case 2:
                rvWeek.setVisibility(View.GONE);
                tvDayTip.setVisibility(View.GONE);
                switchMultiButton.setVisibility(View.VISIBLE);
                if (switchMultiButton.getSelectedTab() == 1) {
                    rvMonth.setVisibility(View.VISIBLE);
                } else {
                    rvMonth.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
        rvMonth.setVisibility(View.GONE);
        switchMultiButton.setVisibility(View.GONE);
    }

    public MaterialDialog getDialog(){
        // This is null until showRuleDialog has built the dialog, and it stays null if the clone
        // there fails.
        return dialog;
    }

    public void bindRule(RepeatRule rule) {
        // Each view is skipped while it is still null, so this can run before showRuleDialog and
        // still updates nothing it cannot reach.
        SpannableString tip = CalendarUtils.describeRepeatWithStart(rule, activity);
        if (ruleTipView != null) {
            ruleTipView.setText(tip);
        }
        if (startDateView != null) {
            startDateView.setText(rule.startDate);
        }
        if (endDateView != null) {
            String endDate;
            // endDateType 0 shows a fixed label, 1 shows the stored date string and 2 shows a
            // count. An unknown type returns early and leaves the old text in place.
            switch (rule.endDateType) {
                case 0:
                    endDate = "从不";
                    break;
                case 1:
                    endDate = rule.endDate;
                    break;
                case 2:
                    // repeatTimes is a zero-based picker index, so a stored 0 displays as 1 and a
                    // stored 99 as 100.
                    endDate = "重复" + (rule.repeatTimes + 1) + "次";
                    break;
                default:
                    return;
            }
            endDateView.setText(endDate);
        }
    }

    public void showRuleDialog(RepeatRule rule, boolean showEndDate) {
        savedRule = rule;
        // Cloning first keeps the caller's object untouched until done. If the clone throws, the
        // method returns and no dialog is built.
        try {
            editingRule = (RepeatRule) savedRule.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(LayoutRes.todo_layout_repeat_rule, null);
        WheelPicker wpNumber = (WheelPicker) view.findViewById(TodoIdRes.wp_number);
        WheelPicker wpDWM = (WheelPicker) view.findViewById(TodoIdRes.wp_d_w_m);
        ruleTipView = (TextView) view.findViewById(TodoIdRes.tv_rule_tip);
        TextView tvDayTip = (TextView) view.findViewById(TodoIdRes.tv_day_tip);
        RecyclerView rvWeek = (RecyclerView) view.findViewById(TodoIdRes.rv_week);
        RecyclerView rvMonth = (RecyclerView) view.findViewById(TodoIdRes.rv_month);
        SwitchMultiButton switchMultiButton = (SwitchMultiButton) view.findViewById(TodoIdRes.smb_month_rule_type);
        View startDateLayout = view.findViewById(TodoIdRes.ll_start_date);
        View endDateLayout = view.findViewById(TodoIdRes.ll_end_date);
        startDateView = (TextView) view.findViewById(TodoIdRes.tv_start_date);
        endDateView = (TextView) view.findViewById(TodoIdRes.tv_end_date);
        // Both date rows hide together, but their click listeners are still attached further down.
        if (!showEndDate) {
            startDateLayout.setVisibility(View.GONE);
            endDateLayout.setVisibility(View.GONE);
        }
        List<String> numbers = new ArrayList<>();
        // The labels run from 1 to 100 while rule.num stores the picker position, so num 0 is
        // shown as 1.
        for (int i = 0; i < 100; ++i) {
            numbers.add("" + (i + 1));
        }
        // Unit positions 0, 1 and 2 are stored directly as rule.type, matching the cases in
        // updateVisibility.
        String[] units = {"天", "周", "月"};
        wpNumber.setData(numbers);
        wpDWM.setData(Arrays.asList(units));
        int spacing = activity.getResources().getDimensionPixelOffset(DimenRes.todo_common_padding);
        GridSpacingItemDecoration week = new GridSpacingItemDecoration(7, spacing, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7);
        // The selected positions index into this array, so weekCheckList values must be 0 to 6 for
        // the seeding loop below.
        String[] weekCheck = {"一", "二", "三", "四", "五", "六", "日"};
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        final TextProvider weekProv = new TextProvider(activity);
        // Both a removal and an addition replace weekCheckList with the provider's current
        // positions and then re-render the summary.
        weekProv.setSelectionListener(new TextProvider.OnSelectionChangeListener() {
            @Override
            public void onRemoved() {
                editingRule.weekCheckList = weekProv.getSelectedPositions();
                bindRule(editingRule);
            }

            @Override
            public void onAdded() {
                editingRule.weekCheckList = weekProv.getSelectedPositions();
                bindRule(editingRule);
            }
        });
        adapter.register(String.class, weekProv);
        Items list = new Items();
        list.addAll(Arrays.asList(weekCheck));
        adapter.setItems(list);
        rvWeek.setLayoutManager(gridLayoutManager);
        rvWeek.addItemDecoration(week);
        rvWeek.setAdapter(adapter);
        GridSpacingItemDecoration month = new GridSpacingItemDecoration(7, spacing, true);
        GridLayoutManager monthLayoutManager = new GridLayoutManager(activity, 7);
        // There are 32 labels in a 7-column grid. Positions 0 to 30 are days 1 to 31 and position
        // 31 is the final label, so monthCheckList values must be 0 to 31.
        String[] monthCheck = {
                "1", "2", "3", "4", "5", "6", "7",
                "8", "9", "10", "11", "12", "13", "14",
                "15", "16", "17", "18", "19", "20", "21",
                "22", "23", "24", "25", "26", "27", "28",
                "29", "30", "31", "最后"
        };
        MultiTypeAdapter monthAdapter = new MultiTypeAdapter();
        final TextProvider monthProv = new TextProvider(activity);
        // Same pattern as the weekday grid, but it writes monthCheckList instead.
        monthProv.setSelectionListener(new TextProvider.OnSelectionChangeListener() {
            @Override
            public void onRemoved() {
                editingRule.monthCheckList = monthProv.getSelectedPositions();
                bindRule(editingRule);
            }

            @Override
            public void onAdded() {
                editingRule.monthCheckList = monthProv.getSelectedPositions();
                bindRule(editingRule);
            }
        });
        monthAdapter.register(String.class, monthProv);
        Items monthList = new Items();
        monthList.addAll(Arrays.asList(monthCheck));
        monthAdapter.setItems(monthList);
        rvMonth.setLayoutManager(monthLayoutManager);
        rvMonth.addItemDecoration(month);
        rvMonth.setAdapter(monthAdapter);
        wpNumber.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Stores the zero-based position, not the label text.
                editingRule.num = position;
                bindRule(editingRule);
            }
        });
        wpDWM.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Changing the unit also changes which grids and switch are visible, so
                // updateVisibility runs after the rule is updated.
                editingRule.type = position;
                bindRule(editingRule);
                updateVisibility(editingRule, tvDayTip, rvWeek, rvMonth, switchMultiButton);
            }
        });
        switchMultiButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Tab 1 shows the day grid and tab 0 hides it, which matches the rule
                // updateVisibility applies when the dialog opens.
                editingRule.monthType = position;
                bindRule(editingRule);
                if (position == 0) {
                    rvMonth.setVisibility(View.GONE);
                } else {
                    rvMonth.setVisibility(View.VISIBLE);
                }
            }
        });
        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDateDialog(editingRule.startDate, new OnStartDateSelectedListener() {
                    @Override
                    public void onStartDateSelected(String date) {
                        // Reads the staged field rather than the callback argument. Both hold the
                        // same value, because the start-date dialog's done handler passes that
                        // field.
                        editingRule.startDate = selectedStartDate;
                        bindRule(editingRule);
                    }
                });
            }
        });
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDateDialog(editingRule.endDate, editingRule.endDateType, editingRule.repeatTimes, new OnEndDateSelectedListener() {
                    @Override
                    public void onEndDateSelected(String date, int type, int times) {
                        // Copies all three staged end-date values at once, so the type, date and
                        // count stay consistent even if only one was changed.
                        editingRule.endDateType = endDateType;
                        editingRule.endDate = selectedEndDate;
                        editingRule.repeatTimes = repeatTimes;
                        bindRule(editingRule);
                    }
                });
            }
        });
        // Initial selections are applied after the listeners are attached. If these calls notify
        // the listeners, the handlers only write the same values back into editingRule.
        wpNumber.setSelectedItemPosition(editingRule.num);
        wpDWM.setSelectedItemPosition(editingRule.type);
        // The switch must be set before updateVisibility, because the month case reads
        // getSelectedTab to decide whether the day grid shows.
        switchMultiButton.setSelectedTab(editingRule.monthType);
        updateVisibility(editingRule, tvDayTip, rvWeek, rvMonth, switchMultiButton);
        HashMap<String, Integer> weekMap = new HashMap<>();
        // Saved positions are mapped back to their labels to seed the providers. A position
        // outside the array throws ArrayIndexOutOfBoundsException before the dialog is built.
        for (Integer pos : editingRule.weekCheckList) {
            weekMap.put(weekCheck[pos], pos);
        }
        weekProv.setSelectedMap(weekMap);
        HashMap<String, Integer> monthMap = new HashMap<>();
        for (Integer pos : editingRule.monthCheckList) {
            monthMap.put(monthCheck[pos], pos);
        }
        monthProv.setSelectedMap(monthMap);
        // Renders the summary once for the initial copy, since no listener has fired yet.
        bindRule(editingRule);
        dialog = new MaterialDialog.Builder(activity)
                .customView(view, true)
                .title("重复")
                .positiveText("完成")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // Done marks the copy as repeating, clones it into savedRule and reports
                        // code 0. If that clone throws, savedRule keeps its previous object and
                        // that object is reported instead.
                        editingRule.ruleType = 1;
                        try {
                            savedRule = (RepeatRule) editingRule.clone();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onResult(0, savedRule);
                        }
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // Cancel reports code 1 with the untouched savedRule, so every edit made
                        // to editingRule is dropped.
                        callback.onResult(1, savedRule);
                    }
                })
                .neutralText("不重复")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // No-repeat clears ruleType on the caller's own object rather than the
                        // copy, then reports code 2.
                        savedRule.ruleType = 0;
                        callback.onResult(2, savedRule);
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    public interface OnStartDateSelectedListener {
        void onStartDateSelected(String startDate);
    }

    public interface OnEndDateSelectedListener {
        void onEndDateSelected(String endDate, int endDateType, int repeatTimes);
    }

    /**
     * Opens a second dialog for how the repetition ends: never, on a date, or after a number of
     * repeats. The arguments seed the staging fields and the pickers overwrite them. When done is
     * pressed, the listener receives the current staged values.
     */
    public void showEndDateDialog(String date, int type, int times,
                                  OnEndDateSelectedListener listener) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(LayoutRes.todo_layout_repeat_rule_end_date, null);
        SwitchMultiButton switchMultiButton = (SwitchMultiButton) view.findViewById(TodoIdRes.smb_end_date_type);
        WheelDatePicker wpEndDate = (WheelDatePicker) view.findViewById(TodoIdRes.wp_end_date);
        wpEndDate.setCurved(true);
        wpEndDate.setCyclic(true);
        wpEndDate.setItemTextSize(DensityUtils.sp2px(activity, 20));
        wpEndDate.setVisibleItemCount(3);
        TypedValue tv = new TypedValue();
        // Resolves the theme's primary colour so the selected date item is drawn in it.
        activity.getTheme().resolveAttribute(AttrRes.colorPrimary, tv, true);
        wpEndDate.setSelectedItemTextColor(tv.data);
        final WheelPicker wpRepeatTimes = (WheelPicker) view.findViewById(TodoIdRes.wp_repeat_times);
        List<String> times_list = new ArrayList<>();
        // The labels show i + 1 while repeatTimes stores the index i, which matches the + 1 in
        // bindRule.
        for (int i = 0; i < 100; ++i) {
            times_list.add("重复" + (i + 1) + "次");
        }
        wpRepeatTimes.setData(times_list);
        wpEndDate.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                // Formats the date with the same pattern the seeding code parses below, so a value
                // saved here can be read back when the dialog reopens.
                selectedEndDate = DateUtils.formatDate(date, "yyyy年MM月dd日");
            }
        });
        wpRepeatTimes.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int index) {
                repeatTimes = index;
            }
        });
        switchMultiButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Tab positions 0, 1 and 2 are the same values as the endDateType cases in
                // bindRule. Only the picker for the chosen type is shown; type 0 hides both.
                endDateType = position;
                switch (position) {
                    case 0:
                        wpRepeatTimes.setVisibility(View.GONE);
                        wpEndDate.setVisibility(View.GONE);
                        break;
                    case 1:
                        wpRepeatTimes.setVisibility(View.GONE);
                        wpEndDate.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        wpRepeatTimes.setVisibility(View.VISIBLE);
                        wpEndDate.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // The staging fields start from the passed values, so pressing done without touching
        // anything returns them unchanged.
        selectedEndDate = date;
        endDateType = type;
        repeatTimes = times;
        switchMultiButton.setSelectedTab(endDateType);
        wpRepeatTimes.setSelectedItemPosition(times);
        // Parses the stored date to position the wheel on its year, month and day. Calendar months
        // are zero-based, hence the + 1. A null or unparsable string is caught and the wheel keeps
        // its default position.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            Date d = sdf.parse(selectedEndDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            wpEndDate.setYearAndMonth(year, month);
            wpEndDate.setSelectedDay(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new MaterialDialog.Builder(activity)
                .customView(view, true)
                .title("结束时间")
                .positiveText("完成")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // The listener is optional. Without one, the staged values stay in the
                        // fields but nothing is copied into the rule.
                        if (listener != null) {
                            listener.onEndDateSelected(selectedEndDate, endDateType, repeatTimes);
                        }
                    }
                })
                .negativeText("取消")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Same staging pattern as the end-date dialog, but for the start date with a single date
     * wheel. The listener sees selectedStartDate only when done is pressed.
     */
    public void showStartDateDialog(String date, final OnStartDateSelectedListener listener) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(LayoutRes.todo_layout_repeat_rule_start_date, null);
        final WheelDatePicker datePicker = (WheelDatePicker) view.findViewById(TodoIdRes.wp_start_date);
        datePicker.setCurved(true);
        datePicker.setCyclic(true);
        // Unselected items use a fixed colour, and the selected item uses the theme's primary
        // colour resolved below.
        datePicker.setItemTextColor(ContextCompat.getColor(activity, ColorRes.todo_dark_grey));
        datePicker.setItemTextSize(DensityUtils.sp2px(activity, 20));
        datePicker.setVisibleItemCount(3);
        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(AttrRes.colorPrimary, tv, true);
        datePicker.setSelectedItemTextColor(tv.data);
        // Seeding the field before parsing means pressing done without scrolling returns the
        // original date, even when parsing fails.
        selectedStartDate = date;
        // Same parse as in the end-date dialog: a null or unparsable date is caught and the wheel
        // stays on its default.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            Date d = sdf.parse(selectedStartDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            datePicker.setYearAndMonth(year, month);
            datePicker.setSelectedDay(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is attached after seeding, and each change reformats the chosen date into
        // the staging field using the pattern parsed above.
        datePicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                selectedStartDate = DateUtils.formatDate(date, "yyyy年MM月dd日");
            }
        });
        new MaterialDialog.Builder(activity)
                .customView(view, true)
                .title("开始时间")
                .positiveText("完成")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // A null listener makes done only close the dialog, leaving the staged
                        // date unused.
                        if (listener != null) {
                            listener.onStartDateSelected(selectedStartDate);
                        }
                    }
                })
                .negativeText("取消")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }
}
