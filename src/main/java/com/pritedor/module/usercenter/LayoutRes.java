package com.pritedor.module.usercenter;

/**
 * Layout ids of the user centre, read from the generated R.
 */
public class LayoutRes {
    public static final int activity_resume_data = R.layout.activity_resume_data;
    public static final int activity_setting = R.layout.activity_setting;
    public static final int usercenter_activity_qa = R.layout.usercenter_activity_qa;
    public static final int usercenter_fragment_usercenter = R.layout.usercenter_fragment_usercenter;
    public static final int usercenter_item_backup_provider = R.layout.usercenter_item_backup_provider;
    public static final int usercenter_item_blankline = R.layout.usercenter_item_blankline;
    public static final int usercenter_item_circle_color = R.layout.usercenter_item_circle_color;
    public static final int usercenter_item_common = R.layout.usercenter_item_common;
    public static final int usercenter_item_userinfo = R.layout.usercenter_item_userinfo;
    public static final int usercenter_item_vip = R.layout.usercenter_item_vip;
    public static final int usercenter_layout_colors_panel = R.layout.usercenter_layout_colors_panel;
}
