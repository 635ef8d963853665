/*
 * Holds fixed integer resource identifiers for arrays, kept as constants so code can look them up
 * through the platform resource API. RecordTypeListActivity, for example, passes new_array_colors
 * to getResources().getStringArray to build its color swatches. The class is final and has only
 * static constants, so it is used by reference and never needs an instance.
 */
package com.pritedor.module.itally;

public final class ArrayIds {
    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
    public static final int accumulate_tabs = 2130903042;
    public static final int base_chinese_week_string_array = 2130903045;
    public static final int branch_integer_array = 2130903046;
    public static final int branch_string_array = 2130903047;
    public static final int chinese_week_string_array = 2130903048;
    public static final int common_color_array = 2130903049;
    public static final int lunar_first_of_month = 2130903053;
    public static final int lunar_str = 2130903054;
    public static final int money_type_switch_tabs = 2130903056;
    public static final int month_string_array = 2130903057;
    public static final int new_array_colors = 2130903058;
    public static final int solar_festival = 2130903062;
    public static final int solar_term = 2130903063;
    public static final int special_festivals = 2130903064;
    public static final int tradition_festival = 2130903072;
    public static final int trunk_integer_array = 2130903073;
    public static final int trunk_string_array = 2130903074;
    public static final int week_string_array = 2130903075;
    public static final int year_view_week_string_array = 2130903076;
}
