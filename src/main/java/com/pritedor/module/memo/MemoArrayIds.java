/*
 * Groups fixed int constants named after arrays into one final class, so other code can refer to
 * them by name. Each is a static final int set from a literal, so the compiler copies the value
 * into every class that uses it. A changed value therefore takes effect only after those classes
 * are recompiled.
 */
package com.pritedor.module.memo;

public final class MemoArrayIds {
    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
    public static final int base_chinese_week_string_array = 2130903045;
    public static final int branch_integer_array = 2130903046;
    public static final int branch_string_array = 2130903047;
    public static final int chinese_week_string_array = 2130903048;
    public static final int common_color_array = 2130903049;
    public static final int lunar_first_of_month = 2130903053;
    public static final int lunar_str = 2130903054;
    public static final int memo_array_colors3 = 2130903055;
    public static final int month_string_array = 2130903057;
    public static final int solar_festival = 2130903062;
    public static final int solar_term = 2130903063;
    public static final int special_festivals = 2130903064;
    public static final int tradition_festival = 2130903072;
    public static final int trunk_integer_array = 2130903073;
    public static final int trunk_string_array = 2130903074;
    public static final int week_string_array = 2130903075;
    public static final int year_view_week_string_array = 2130903076;
}
