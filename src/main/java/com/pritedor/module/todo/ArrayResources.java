/*
 * Holds integer identifiers for array resources, one public constant per array name, so code can
 * refer to each array by its name.
 */
package com.pritedor.module.todo;

/**
 * Only the constants matter here; the values are listed in ascending order.
 */
public final class ArrayResources {

    /**
     * As static final ints, these values are inlined into the code that uses them, so changing one
     * takes effect only after that code is recompiled.
     */
    public static final int WheelArrayDefault = 0x7f030000;
    public static final int WheelArrayWeek = 0x7f030001;
    public static final int base_chinese_week_string_array = 0x7f030005;
    public static final int branch_integer_array = 0x7f030006;
    public static final int branch_string_array = 0x7f030007;
    public static final int chinese_week_string_array = 0x7f030008;
    public static final int common_color_array = 0x7f030009;
    public static final int lunar_first_of_month = 0x7f03000d;
    public static final int lunar_str = 0x7f03000e;
    public static final int month_string_array = 0x7f030011;
    public static final int solar_festival = 0x7f030016;
    public static final int solar_term = 0x7f030017;
    public static final int special_festivals = 0x7f030018;
    public static final int todo_array_colors3 = 0x7f03001b;
    public static final int todo_chinese_week_string_array = 0x7f03001c;
    public static final int todo_switch_tabs = 0x7f03001d;
    public static final int todo_switch_tabs_end_date_type = 0x7f03001e;
    public static final int todo_timing_switch_tabs = 0x7f03001f;
    public static final int tradition_festival = 0x7f030020;
    public static final int trunk_integer_array = 0x7f030021;
    public static final int trunk_string_array = 0x7f030022;
    public static final int week_string_array = 0x7f030023;
    public static final int year_view_week_string_array = 0x7f030024;
}
