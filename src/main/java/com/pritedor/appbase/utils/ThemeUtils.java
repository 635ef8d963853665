package com.pritedor.appbase.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.pritedor.appbase.R;

/**
 * The selectable app themes. The saved theme value (AppPrefs.getTheme) is an index into Theme and
 * into THEME_RES_ARR, which holds the colour swatch shown for each theme in the same order.
 */
public class ThemeUtils {

    public static final Integer[] THEME_RES_ARR = {
            R.drawable.theme_color_indigo,
            R.drawable.theme_color_blue,
            R.drawable.theme_color_teal,
            R.drawable.theme_color_green,
            R.drawable.theme_color_orange,
            R.drawable.theme_color_red,
            R.drawable.theme_color_pink,
            R.drawable.theme_color_purple,
            R.drawable.theme_color_brown,
            R.drawable.theme_color_bluegrey
    };

    public enum Theme {
        INDIGO(R.style.BaseTheme_Indigo),
        BLUE(R.style.BaseTheme_Blue),
        TEAL(R.style.BaseTheme_Teal),
        GREEN(R.style.BaseTheme_Green),
        ORANGE(R.style.BaseTheme_Orange),
        RED(R.style.BaseTheme_Red),
        PINK(R.style.BaseTheme_Pink),
        PURPLE(R.style.BaseTheme_Purple),
        BROWN(R.style.BaseTheme_Brown),
        BLUE_GREY(R.style.BaseTheme_BlueGrey);

        private final int styleRes;

        Theme(int styleRes) {
            this.styleRes = styleRes;
        }

        public int getStyleRes() {
            return styleRes;
        }

        /**
         * The theme at the saved index; an index out of range gives the first theme.
         */
        public static Theme mapValueToTheme(int value) {
            Theme[] themes = values();
            if (value < 0 || value >= themes.length) {
                return themes[0];
            }
            return themes[value];
        }
    }

    /**
     * Sets the theme on the activity; it must run before the activity inflates any view.
     */
    public static void changTheme(Activity activity, Theme theme) {
        activity.setTheme(theme.getStyleRes());
    }

    /**
     * The colorPrimary of the context's current theme.
     */
    public static int getColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}
