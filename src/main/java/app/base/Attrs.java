package app.base;

/**
 * Theme attribute ids, read from the generated R.
 */
public final class Attrs {

    public static final int colorPrimary = com.yuansu.onebox.R.attr.colorPrimary;
}
