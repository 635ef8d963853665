/*
 * Integer resource ids for string and integer arrays, read through getResources();
 * common_color_array supplies the colour choices in BrowserMainFragment's site edit dialog.
 */
package com.pritedor.moudle.browser;

public final class ArrayIds {
  public static final int WheelArrayDefault = 0x7f030000;

  public static final int WheelArrayWeek = 0x7f030001;

  public static final int base_chinese_week_string_array = 0x7f030005;

  public static final int branch_integer_array = 0x7f030006;

  public static final int branch_string_array = 0x7f030007;

  public static final int chinese_week_string_array = 0x7f030008;

  /**
   * Read as a string array in showWebEditDialog. Each entry goes to Color.parseColor, so every
   * entry must be a colour string it accepts, and the first entry is the default colour for new
   * sites.
   */
  public static final int common_color_array = 0x7f030009;

  public static final int lunar_first_of_month = 0x7f03000d;

  public static final int lunar_str = 0x7f03000e;

  public static final int month_string_array = 0x7f030011;

  public static final int solar_festival = 0x7f030016;

  public static final int solar_term = 0x7f030017;

  public static final int special_festivals = 0x7f030018;

  public static final int tradition_festival = 0x7f030020;

  public static final int trunk_integer_array = 0x7f030021;

  public static final int trunk_string_array = 0x7f030022;

  public static final int week_string_array = 0x7f030023;

  public static final int year_view_week_string_array = 0x7f030024;
}
