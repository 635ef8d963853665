/*
 * Gathers the home module's layout resource ids as static final int fields, copied from the app's
 * R, which is imported here rather than taken from a module-local R. Screens, dialogs, the app
 * widget and list items all name their layouts through this class.
 */
package com.pritedor.module.home;

import com.yuansu.onebox.R;

/**
 * Layout ids of the home module, read from the generated R.
 */
public final class HomeLayoutRes {
    /**
     * The first three names have no home_ prefix, yet they are read from the same imported R as
     * the rest.
     */
    public static final int activity_home = R.layout.activity_home;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int activity_webview = R.layout.activity_webview;
    public static final int home_activity_app_widget_guide = R.layout.home_activity_app_widget_guide;
    public static final int home_activity_jewelbox_funcs = R.layout.home_activity_jewelbox_funcs;
    public static final int home_activity_widget_configure = R.layout.home_activity_widget_configure;
    public static final int home_appwidget_provider = R.layout.home_appwidget_provider;
    public static final int home_dialog_user_agreement = R.layout.home_dialog_user_agreement;
    public static final int home_fragment_app_widget_guide = R.layout.home_fragment_app_widget_guide;
    public static final int home_fragment_jewelbox = R.layout.home_fragment_jewelbox;
    public static final int home_fragment_laboratory = R.layout.home_fragment_laboratory;
    public static final int home_item_boxfunc_provider = R.layout.home_item_boxfunc_provider;
    public static final int home_item_boxfunc_sort_provider = R.layout.home_item_boxfunc_sort_provider;
    public static final int home_provider_common_title = R.layout.home_provider_common_title;
}
