package app.base.core;

/**
 * Layout resource ids, read from the generated R.
 */
public final class LayoutIds {

    public static final int progress_dialog_base = com.yuansu.onebox.R.layout.progress_dialog_base;
}
