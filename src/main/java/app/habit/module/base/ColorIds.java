package app.habit.module.base;

/**
 * Colour resource ids of the habit lists, copied from R.color; black and white are the platform's.
 */
public final class ColorIds {

    public static final int habit_color_common = app.res3.R.color.habit_color_common;
    public static final int habit_color_AEDCD0 = app.res3.R.color.habit_color_AEDCD0;
    public static final int black = android.R.color.black;
    public static final int white = android.R.color.white;
}
