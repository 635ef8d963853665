package com.pritedor.appbase;

/**
 * View ids of this package, read from the generated R.
 */
public class IdRes {
    public static final int baseToolBar = R.id.baseToolBar;
    public static final int base_item_click_support = R.id.base_item_click_support;
    public static final int iv_color = R.id.iv_color;
    public static final int loading_gv = R.id.loading_gv;
    public static final int root_layout = R.id.root_layout;
    public static final int tag_tv = R.id.tag_tv;
}
