/*
 * Maps each name to a fixed int ID, one public static final field per entry, with nothing computed
 * at run time. The fields are declared in ASCII order of their names, and their values rise in
 * that same order, from 0x7f110000 for Day to 0x7f110108 for wed. Every value shares the upper
 * half 0x7f11, so none can equal an ID in the sibling ID classes, whose upper halves differ. Each
 * field is a compile-time constant, so referencing classes hold a copy of the value and must be
 * rebuilt if it changes.
 */
package com.pritedor.module.usercenter;

/**
 * Silences all warnings for the class, including those about lower-case constant names such as sat
 * and abc_search_hint.
 */
@SuppressWarnings("all")
public final class StringIds {
  /**
   * Upper-case letters sort before lower-case ones in ASCII, which is why Day, Month and Year take
   * the three lowest values, 0x7f110000 to 0x7f110002.
   */
  public static final int Day = 0x7f110000;
  public static final int Month = 0x7f110001;
  public static final int Year = 0x7f110002;
  /**
   * The abc_ entries run without gaps from 0x7f110003 to 0x7f11001d, 27 constants, so within this
   * run each value is exactly one above the previous.
   */
  public static final int abc_action_bar_home_description = 0x7f110003;
  public static final int abc_action_bar_up_description = 0x7f110004;
  public static final int abc_action_menu_overflow_description = 0x7f110005;
  public static final int abc_action_mode_done = 0x7f110006;
  public static final int abc_activity_chooser_view_see_all = 0x7f110007;
  public static final int abc_activitychooserview_choose_application = 0x7f110008;
  public static final int abc_capital_off = 0x7f110009;
  public static final int abc_capital_on = 0x7f11000a;
  public static final int abc_menu_alt_shortcut_label = 0x7f11000b;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000c;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000d;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000e;
  public static final int abc_menu_function_shortcut_label = 0x7f11000f;
  public static final int abc_menu_meta_shortcut_label = 0x7f110010;
  public static final int abc_menu_shift_shortcut_label = 0x7f110011;
  public static final int abc_menu_space_shortcut_label = 0x7f110012;
  public static final int abc_menu_sym_shortcut_label = 0x7f110013;
  public static final int abc_prepend_shortcut_label = 0x7f110014;
  public static final int abc_search_hint = 0x7f110015;
  public static final int abc_searchview_description_clear = 0x7f110016;
  public static final int abc_searchview_description_query = 0x7f110017;
  public static final int abc_searchview_description_search = 0x7f110018;
  public static final int abc_searchview_description_submit = 0x7f110019;
  public static final int abc_searchview_description_voice = 0x7f11001a;
  public static final int abc_shareactionprovider_share_with = 0x7f11001b;
  public static final int abc_shareactionprovider_share_with_application = 0x7f11001c;
  public static final int abc_toolbar_collapse_description = 0x7f11001d;
  /**
   * Values jump here from 0x7f11001d to 0x7f110024, so IDs are not contiguous and no constant may
   * be derived by adding an offset to another.
   */
  public static final int app_name = 0x7f110024;
  public static final int common_permission_setting_tip = 0x7f110035;
  public static final int common_permission_suffix = 0x7f110036;
  public static final int common_request_permission_cancle = 0x7f110037;
  public static final int common_request_permission_exit_app = 0x7f110038;
  public static final int common_request_permission_title = 0x7f110039;
  public static final int common_request_permission_to_setting = 0x7f11003a;
  /**
   * The core_ entries fill 0x7f11003c to 0x7f110041 with no gap, and core_just_now comes last
   * among them because 'j' sorts after 'b'.
   */
  public static final int core_before_day = 0x7f11003c;
  public static final int core_before_half_hour = 0x7f11003d;
  public static final int core_before_hour = 0x7f11003e;
  public static final int core_before_month = 0x7f11003f;
  public static final int core_before_year = 0x7f110040;
  public static final int core_just_now = 0x7f110041;
  public static final int cv_app_name = 0x7f110042;
  public static final int exception_fail_api_msg = 0x7f11004e;
  public static final int exception_fail_net_msg = 0x7f11004f;
  public static final int exception_none_net_msg = 0x7f110050;
  /**
   * fri, mon, sat, sun, thu, tue and wed are scattered by alphabetical rather than weekday order,
   * so code that walks a week must list the fields itself instead of stepping through values.
   */
  public static final int fri = 0x7f110054;
  public static final int loading_content = 0x7f110063;
  public static final int mon = 0x7f110087;
  public static final int permission_audio_tip = 0x7f1100af;
  public static final int permission_audio_title = 0x7f1100b0;
  public static final int permission_calendar_read_tip = 0x7f1100b1;
  public static final int permission_calendar_read_title = 0x7f1100b2;
  public static final int permission_calendar_write_tip = 0x7f1100b3;
  public static final int permission_calendar_write_title = 0x7f1100b4;
  public static final int permission_camera_tip = 0x7f1100b5;
  public static final int permission_camera_title = 0x7f1100b6;
  public static final int permission_phone_tip = 0x7f1100b7;
  public static final int permission_phone_title = 0x7f1100b8;
  public static final int permission_save_image_tip = 0x7f1100b9;
  public static final int permission_save_tip = 0x7f1100ba;
  public static final int permission_save_title = 0x7f1100bb;
  public static final int please_install_ali_client = 0x7f1100c1;
  public static final int please_install_qq_client = 0x7f1100c2;
  public static final int please_install_weixin_client = 0x7f1100c3;
  /**
   * sat, sun and mon also exist in ViewIds with other values, for example ViewIds.sat is
   * 0x7f0902b9 against 0x7f1100cf here, so uses must name the class.
   */
  public static final int sat = 0x7f1100cf;
  public static final int search_menu_title = 0x7f1100d0;
  /**
   * The srl_ entries form one gap-free run of 17 constants, 0x7f1100d3 to 0x7f1100e3, with the
   * header names after the footer names because 'h' sorts after 'f'.
   */
  public static final int srl_component_falsify = 0x7f1100d3;
  public static final int srl_content_empty = 0x7f1100d4;
  public static final int srl_footer_failed = 0x7f1100d5;
  public static final int srl_footer_finish = 0x7f1100d6;
  public static final int srl_footer_loading = 0x7f1100d7;
  public static final int srl_footer_nothing = 0x7f1100d8;
  public static final int srl_footer_pulling = 0x7f1100d9;
  public static final int srl_footer_refreshing = 0x7f1100da;
  public static final int srl_footer_release = 0x7f1100db;
  public static final int srl_header_failed = 0x7f1100dc;
  public static final int srl_header_finish = 0x7f1100dd;
  public static final int srl_header_loading = 0x7f1100de;
  public static final int srl_header_pulling = 0x7f1100df;
  public static final int srl_header_refreshing = 0x7f1100e0;
  public static final int srl_header_release = 0x7f1100e1;
  public static final int srl_header_secondary = 0x7f1100e2;
  public static final int srl_header_update = 0x7f1100e3;
  public static final int status_bar_notification_info_overflow = 0x7f1100e4;
  public static final int sun = 0x7f1100e5;
  public static final int thu = 0x7f1100e6;
  public static final int tue = 0x7f1100fb;
  public static final int usercenter_feedback_tip = 0x7f110104;
  public static final int usercenter_hasvip_tip = 0x7f110105;
  public static final int usercenter_novip_tip = 0x7f110106;
  public static final int usercenter_qa = 0x7f110107;
  /**
   * wed holds the highest value in the class, 0x7f110108, and like every value here it is below
   * 0x80000000, so all are positive Java ints.
   */
  public static final int wed = 0x7f110108;
}
