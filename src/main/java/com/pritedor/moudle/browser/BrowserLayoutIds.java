package com.pritedor.moudle.browser;

/**
 * Layout (and menu) ids of the browser screens and widget, read from the generated R.
 */
public final class BrowserLayoutIds {

    public static final int browser_activity_browser_main = com.yuansu.onebox.R.layout.browser_activity_browser_main;
    public static final int browser_app_widget_layout = com.yuansu.onebox.R.layout.browser_app_widget_layout;
    public static final int browser_appwidget_item = com.yuansu.onebox.R.layout.browser_appwidget_item;
    public static final int browser_dialog_add_web = com.yuansu.onebox.R.layout.browser_dialog_add_web;
    public static final int browser_fragment_app_widget_guide = com.yuansu.onebox.R.layout.browser_fragment_app_widget_guide;
    public static final int browser_fragment_browser_main = com.yuansu.onebox.R.layout.browser_fragment_browser_main;
    public static final int browser_item_browser_web_add_provider = com.yuansu.onebox.R.layout.browser_item_browser_web_add_provider;
    public static final int browser_item_browser_web_provider = com.yuansu.onebox.R.layout.browser_item_browser_web_provider;
    public static final int browser_activity_x5_web_view = com.yuansu.onebox.R.layout.browser_activity_x5_web_view;
    public static final int browser_menu_web = com.yuansu.onebox.R.menu.browser_menu_web;
}
