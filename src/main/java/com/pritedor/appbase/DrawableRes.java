package com.pritedor.appbase;

/**
 * Drawable ids of this package, read from the generated R.
 */
public class DrawableRes {
    public static final int color_picker_swatch = R.drawable.color_picker_swatch;
    public static final int ic_app_icon = R.drawable.ic_app_icon;
}
