package app.base;

/**
 * Color resource ids, read from the generated R.
 */
public final class Colors {

    public static final int core_dark_gray = com.yuansu.onebox.R.color.core_dark_gray;
}
