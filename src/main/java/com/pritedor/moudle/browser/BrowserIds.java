package com.pritedor.moudle.browser;

/**
 * View ids of the browser screens, read from the generated R.
 */
public final class BrowserIds {

    public static final int container = com.yuansu.onebox.R.id.container;
    public static final int empty = com.yuansu.onebox.R.id.empty;
    public static final int et_add_group = com.yuansu.onebox.R.id.et_add_group;
    public static final int et_search = com.yuansu.onebox.R.id.et_search;
    public static final int et_web_url = com.yuansu.onebox.R.id.et_web_url;
    public static final int iv_bg = com.yuansu.onebox.R.id.iv_bg;
    public static final int iv_close = com.yuansu.onebox.R.id.iv_close;
    public static final int iv_dot = com.yuansu.onebox.R.id.iv_dot;
    public static final int iv_icon = com.yuansu.onebox.R.id.iv_icon;
    public static final int ll_main_container = com.yuansu.onebox.R.id.ll_main_container;
    public static final int lv_test = com.yuansu.onebox.R.id.lv_test;
    public static final int rcl_content = com.yuansu.onebox.R.id.rcl_content;
    public static final int refreshLayout = com.yuansu.onebox.R.id.refreshLayout;
    public static final int rv_colors = com.yuansu.onebox.R.id.rv_colors;
    public static final int rv_memos = com.yuansu.onebox.R.id.rv_memos;
    public static final int title = com.yuansu.onebox.R.id.title;
    public static final int toolbar = com.yuansu.onebox.R.id.toolbar;
    public static final int tv_add_to_screen = com.yuansu.onebox.R.id.tv_add_to_screen;
    public static final int tv_center = com.yuansu.onebox.R.id.tv_center;
    public static final int tv_end = com.yuansu.onebox.R.id.tv_end;
    public static final int tv_search = com.yuansu.onebox.R.id.tv_search;
    public static final int progress_horizontal = com.yuansu.onebox.R.id.progress_horizontal;
    public static final int fl_video = com.yuansu.onebox.R.id.fl_video;
    public static final int ll_web_main = com.yuansu.onebox.R.id.ll_web_main;
    public static final int webview = com.yuansu.onebox.R.id.webview;
    public static final int action_share = com.yuansu.onebox.R.id.action_share;
    public static final int action_copy = com.yuansu.onebox.R.id.action_copy;
}
