/*
 * Gathers the integer ids of the module's array resources as public static final constants, so
 * code can pass them to resource lookups such as getResources().getStringArray, which
 * ScrollTextMainActivity does with normal_func_array_colors to fill its color picker.
 */
package com.pritedor.module.normalfunc;

/**
 * Array resource ids of the module.
 */
public final class ArrayResourceIds {
    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
    public static final int base_chinese_week_string_array = 2130903045;
    public static final int branch_integer_array = 2130903046;
    public static final int branch_string_array = 2130903047;
    public static final int chinese_week_string_array = 2130903048;
    public static final int common_color_array = 2130903049;
    public static final int lunar_first_of_month = 2130903053;
    public static final int lunar_str = 2130903054;
    public static final int month_string_array = 2130903057;
    /**
     * This field and the next get their values in the static block below, not inline, so unlike
     * the other fields they are not compile-time constants and are read at run time.
     */
    public static final int normal_func_array_colors;
    public static final int normal_func_bg_music_array;
    public static final int normal_func_timing_switch_tabs = 2130903061;
    public static final int solar_festival = 2130903062;
    public static final int solar_term = 2130903063;
    public static final int special_festivals = 2130903064;
    public static final int tradition_festival = 2130903072;
    public static final int trunk_integer_array = 2130903073;
    public static final int trunk_string_array = 2130903074;
    public static final int week_string_array = 2130903075;
    public static final int year_view_week_string_array = 2130903076;

    static {
        normal_func_array_colors = 2130903059;
        normal_func_bg_music_array = 2130903060;
    }
}
