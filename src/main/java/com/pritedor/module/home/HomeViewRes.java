/*
 * Re-exposes view ids from ViewIds under the home module's own class name. Each field holds
 * exactly the value of the ViewIds field with the same name, so the two can be used
 * interchangeably, for example in findViewById.
 */
package com.pritedor.module.home;

/**
 * View ids of the home module; the same values as ViewIds.
 */
public final class HomeViewRes {
    public static final int fl_container = ViewIds.fl_container;
    public static final int iv_all_func = ViewIds.iv_all_func;
    public static final int iv_app_widget = ViewIds.iv_app_widget;
    public static final int iv_bg = ViewIds.iv_bg;
    public static final int iv_icon = ViewIds.iv_icon;
    public static final int iv_idea = ViewIds.iv_idea;
    public static final int ll_used_tags_title = ViewIds.ll_used_tags_title;
    public static final int rcl_content = ViewIds.rcl_content;
    public static final int refreshLayout = ViewIds.refreshLayout;
    public static final int rv_note = ViewIds.rv_note;
    public static final int sfl_tags = ViewIds.sfl_tags;
    public static final int sfl_used_tags = ViewIds.sfl_used_tags;
    public static final int title = ViewIds.title;
    public static final int toolbar = ViewIds.toolbar;
    public static final int tv_add_to_screen = ViewIds.tv_add_to_screen;
    public static final int tv_center = ViewIds.tv_center;
    public static final int tv_empty_tip = ViewIds.tv_empty_tip;
}
