/*
 * Collects the decday module's layout resource ids as static final int fields, each copied from
 * this package's generated R when the class is initialised. Other code names a layout through this
 * one class. The fields are plain int ids, and inflating or attaching a layout is left to the code
 * that reads them.
 */
package com.pritedor.module.decday;

/**
 * Layout resource ids of this module, read from the generated R.
 */
public final class DecDayLayouts {
    /**
     * This is the only layout here without the decday_ prefix, but its value still comes from this
     * package's R like the others.
     */
    public static final int custom_week_bar = R.layout.custom_week_bar;
    public static final int decday_activity_add_decday = R.layout.decday_activity_add_decday;
    public static final int decday_activity_appwidget_configure = R.layout.decday_activity_appwidget_configure;
    public static final int decday_activity_choose_image = R.layout.decday_activity_choose_image;
    public static final int decday_activity_dec_day_list = R.layout.decday_activity_dec_day_list;
    public static final int decday_activity_decdays_detail = R.layout.decday_activity_decdays_detail;
    public static final int decday_appwidget_provider = R.layout.decday_appwidget_provider;
    public static final int decday_choose_image_provider = R.layout.decday_choose_image_provider;
    public static final int decday_dialog_date_choose = R.layout.decday_dialog_date_choose;
    public static final int decday_fragment_app_widget_guide = R.layout.decday_fragment_app_widget_guide;
    public static final int decday_fragment_dec_day_list = R.layout.decday_fragment_dec_day_list;
    public static final int decday_fragment_decday_detail2 = R.layout.decday_fragment_decday_detail2;
    public static final int decday_item_decday_provider = R.layout.decday_item_decday_provider;
    /**
     * These four item layouts differ only by the numeric suffix in their names, and each one is a
     * separate id in R.
     */
    public static final int decday_item_decday_provider_0_100 = R.layout.decday_item_decday_provider_0_100;
    public static final int decday_item_decday_provider_100_200 = R.layout.decday_item_decday_provider_100_200;
    public static final int decday_item_decday_provider_200_300 = R.layout.decday_item_decday_provider_200_300;
    public static final int decday_item_decday_provider_300_1000 = R.layout.decday_item_decday_provider_300_1000;
    public static final int decday_main = R.layout.decday_main;
}
