package app.habit;

/**
 * Array resource ids of the habits, copied from R.array: the library's habit names per group
 * (comma separated), the group titles, and the habit colours.
 */
public final class ArrayIds {

    public static final int habit_array_colors = app.res3.R.array.habit_array_colors;
    public static final int habit_lib_list = app.res3.R.array.habit_lib_list;
    public static final int habit_lib_title = app.res3.R.array.habit_lib_title;
}
