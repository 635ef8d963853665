package com.pritedor.appbase;

/**
 * Layout ids of this package, read from the generated R.
 */
public class LayoutRes {
    public static final int activity_base = R.layout.activity_base;
    public static final int activity_base_no_actionbar = R.layout.activity_base_no_actionbar;
    public static final int base_search_tag = R.layout.base_search_tag;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int item_color2 = R.layout.item_color2;
}
