package common.res.app.values;

/**
 * Colour resource ids of the habit widgets, copied from R.color.
 */
public final class ColorIds {

    public static final int habit_success_stroke_color = app.res3.R.color.habit_success_stroke_color;
}
