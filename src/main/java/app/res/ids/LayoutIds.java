package app.res.ids;

/**
 * Layout resource ids, read from the generated R.
 */
public final class LayoutIds {

    public static final int item_permission = com.yuansu.onebox.R.layout.item_permission;
}
