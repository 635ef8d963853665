package com.pritedor.module.todo;

/**
 * Colour resource ids of the to-do module, read from the generated R.
 */
public final class ColorRes {
    public static final int dark_gray = R.color.dark_gray;
    public static final int gray = R.color.gray;
    public static final int text_second_color_primary = R.color.text_second_color_primary;
    public static final int todo_blue = R.color.todo_blue;
    public static final int todo_dark_grey = R.color.todo_dark_grey;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
