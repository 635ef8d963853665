package app.activity;

/**
 * Theme attribute ids, read from the generated R.
 */
public final class ThemeAttr {

    public static final int colorControlNormal = com.yuansu.onebox.R.attr.colorControlNormal;
}
