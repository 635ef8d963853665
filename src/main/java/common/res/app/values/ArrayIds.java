package common.res.app.values;

/**
 * Array resource ids of the habit widgets, copied from R.array.
 */
public final class ArrayIds {

    public static final int chinese_week_string_array = app.res3.R.array.chinese_week_string_array;
}
