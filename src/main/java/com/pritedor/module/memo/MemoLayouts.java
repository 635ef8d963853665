/*
 * Collects the memo module's layout resource ids from this package's R as static final ints.
 * Activities, the widget, its configure screen, fragments and list items name their layouts here.
 */
package com.pritedor.module.memo;

/**
 * Layout ids of the memo module, read from the generated R.
 */
public final class MemoLayouts {
    public static final int memo_activity_memo_main = R.layout.memo_activity_memo_main;
    public static final int memo_activity_widget_configure = R.layout.memo_activity_widget_configure;
    public static final int memo_appwidget_provider = R.layout.memo_appwidget_provider;
    public static final int memo_fragment_app_widget_guide = R.layout.memo_fragment_app_widget_guide;
    public static final int memo_fragment_memo_main = R.layout.memo_fragment_memo_main;
    public static final int memo_item = R.layout.memo_item;
    public static final int memo_item_color3 = R.layout.memo_item_color3;
    public static final int memo_provider_memo_editimage = R.layout.memo_provider_memo_editimage;
}
