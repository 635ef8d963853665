/*
 * Exposes Android R.array resource identifiers as static final int constants of one final class,
 * so other code can name these array resources through this class instead of through R.array
 * directly.
 */
package com.pritedor.module.decday;

/**
 * Holds only constants; each field copies the matching R.array identifier under the same name, so
 * a renamed or removed resource breaks compilation here.
 */
public final class ArrayResIds {
    public static final int WheelArrayDefault = R.array.WheelArrayDefault;
    public static final int WheelArrayWeek = R.array.WheelArrayWeek;
    public static final int array_colors3 = R.array.array_colors3;
    public static final int base_chinese_week_string_array = R.array.base_chinese_week_string_array;
    public static final int branch_integer_array = R.array.branch_integer_array;
    public static final int branch_string_array = R.array.branch_string_array;
    public static final int chinese_week_string_array = R.array.chinese_week_string_array;
    public static final int common_color_array = R.array.common_color_array;
    public static final int lunar_first_of_month = R.array.lunar_first_of_month;
    public static final int lunar_str = R.array.lunar_str;
    public static final int month_string_array = R.array.month_string_array;
    public static final int solar_festival = R.array.solar_festival;
    public static final int solar_term = R.array.solar_term;
    public static final int special_festivals = R.array.special_festivals;
    public static final int switch_date_type = R.array.switch_date_type;
    public static final int switch_tabs_decday_repeat_type = R.array.switch_tabs_decday_repeat_type;
    public static final int tradition_festival = R.array.tradition_festival;
    public static final int trunk_integer_array = R.array.trunk_integer_array;
    public static final int trunk_string_array = R.array.trunk_string_array;
    public static final int week_string_array = R.array.week_string_array;
    public static final int year_view_week_string_array = R.array.year_view_week_string_array;
}
