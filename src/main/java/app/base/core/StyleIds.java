package app.base.core;

/**
 * Style resource ids, read from the generated R.
 */
public final class StyleIds {

    public static final int ProgressDialogStyle = com.yuansu.onebox.R.style.ProgressDialogStyle;
}
