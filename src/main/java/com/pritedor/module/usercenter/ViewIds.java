/*
 * Declares int ID constants, one public static final field per name, with no behavior. Fields
 * appear in ASCII order of name and their values strictly rise in that order, from 0x7f090005 for
 * FixedBehind to 0x7f0903fa for wrap_content. Runs of neighbouring names often take consecutive
 * values, but the sequence has gaps, so each ID must be used through its own field. All values
 * share the upper half 0x7f09 and never collide with the sibling ID classes. As compile-time
 * constants they are copied into referencing classes and can serve as switch case labels.
 */
package com.pritedor.module.usercenter;

/**
 * Turns off every warning for the class, including naming-style warnings for fields such as
 * mCoordinatorLayout or tv_title.
 */
@SuppressWarnings("all")
public final class ViewIds {
  /**
   * Names starting with an upper-case letter sort ahead of all lower-case ones in ASCII, so
   * FixedBehind through Translate hold the five lowest values, 0x7f090005 to 0x7f090013.
   */
  public static final int FixedBehind = 0x7f090005;
  public static final int FixedFront = 0x7f090006;
  public static final int MatchLayout = 0x7f090008;
  public static final int Scale = 0x7f090010;
  public static final int Translate = 0x7f090013;
  public static final int accessibility_action_clickable_span = 0x7f090015;
  /**
   * The 32 accessibility_custom_action_ entries, 0 to 31, are sorted as text, so _1 (0x7f090017)
   * is followed by _10 (0x7f090018) and _2 sits at 0x7f090022; code choosing one by index must map
   * through the fields, not add the index to _0.
   */
  public static final int accessibility_custom_action_0 = 0x7f090016;
  public static final int accessibility_custom_action_1 = 0x7f090017;
  public static final int accessibility_custom_action_10 = 0x7f090018;
  public static final int accessibility_custom_action_11 = 0x7f090019;
  public static final int accessibility_custom_action_12 = 0x7f09001a;
  public static final int accessibility_custom_action_13 = 0x7f09001b;
  public static final int accessibility_custom_action_14 = 0x7f09001c;
  public static final int accessibility_custom_action_15 = 0x7f09001d;
  public static final int accessibility_custom_action_16 = 0x7f09001e;
  public static final int accessibility_custom_action_17 = 0x7f09001f;
  public static final int accessibility_custom_action_18 = 0x7f090020;
  public static final int accessibility_custom_action_19 = 0x7f090021;
  public static final int accessibility_custom_action_2 = 0x7f090022;
  public static final int accessibility_custom_action_20 = 0x7f090023;
  public static final int accessibility_custom_action_21 = 0x7f090024;
  public static final int accessibility_custom_action_22 = 0x7f090025;
  public static final int accessibility_custom_action_23 = 0x7f090026;
  public static final int accessibility_custom_action_24 = 0x7f090027;
  public static final int accessibility_custom_action_25 = 0x7f090028;
  public static final int accessibility_custom_action_26 = 0x7f090029;
  public static final int accessibility_custom_action_27 = 0x7f09002a;
  public static final int accessibility_custom_action_28 = 0x7f09002b;
  public static final int accessibility_custom_action_29 = 0x7f09002c;
  public static final int accessibility_custom_action_3 = 0x7f09002d;
  public static final int accessibility_custom_action_30 = 0x7f09002e;
  public static final int accessibility_custom_action_31 = 0x7f09002f;
  public static final int accessibility_custom_action_4 = 0x7f090030;
  public static final int accessibility_custom_action_5 = 0x7f090031;
  public static final int accessibility_custom_action_6 = 0x7f090032;
  public static final int accessibility_custom_action_7 = 0x7f090033;
  public static final int accessibility_custom_action_8 = 0x7f090034;
  public static final int accessibility_custom_action_9 = 0x7f090035;
  /**
   * action0 precedes action_bar because the digit '0' sorts below '_' in ASCII, giving 0x7f090036
   * against 0x7f090038.
   */
  public static final int action0 = 0x7f090036;
  public static final int action_bar = 0x7f090038;
  public static final int action_bar_activity_content = 0x7f090039;
  public static final int action_bar_container = 0x7f09003a;
  public static final int action_bar_root = 0x7f09003b;
  public static final int action_bar_spinner = 0x7f09003c;
  public static final int action_bar_subtitle = 0x7f09003d;
  public static final int action_bar_title = 0x7f09003e;
  public static final int action_container = 0x7f090044;
  public static final int action_context_bar = 0x7f090045;
  public static final int action_divider = 0x7f090049;
  public static final int action_image = 0x7f09004d;
  public static final int action_menu_divider = 0x7f09004f;
  public static final int action_menu_presenter = 0x7f090050;
  public static final int action_mode_bar = 0x7f090051;
  public static final int action_mode_bar_stub = 0x7f090052;
  public static final int action_mode_close_button = 0x7f090053;
  public static final int action_save = 0x7f090054;
  public static final int action_text = 0x7f090056;
  /**
   * actions comes after every action_ name since '_' sorts below 's', and the jump from 0x7f090056
   * to 0x7f09005d is another break in the numbering.
   */
  public static final int actions = 0x7f09005d;
  public static final int activity_chooser_view_content = 0x7f09005e;
  public static final int add = 0x7f090061;
  public static final int alertTitle = 0x7f090067;
  public static final int always = 0x7f09006b;
  public static final int async = 0x7f090072;
  public static final int attachment_layout = 0x7f090073;
  public static final int barrier = 0x7f09007e;
  /**
   * baseToolBar (0x7f09007f) precedes base_holder (0x7f090080) because upper-case 'T' sorts below
   * '_'; any order that relies on this layout must compare raw character codes, not ignore case.
   */
  public static final int baseToolBar = 0x7f09007f;
  public static final int base_holder = 0x7f090080;
  public static final int base_item = 0x7f090081;
  public static final int base_item_click_support = 0x7f090082;
  public static final int beginning = 0x7f090085;
  public static final int blocking = 0x7f090088;
  /**
   * both_month_week_view sits far from only_month_view and only_week_view, 0x7f090089 against
   * 0x7f090257 and 0x7f090258, so related names need not have related values.
   */
  public static final int both_month_week_view = 0x7f090089;
  public static final int bottom = 0x7f09008a;
  public static final int buttonPanel = 0x7f09009d;
  public static final int cancel_action = 0x7f0900a6;
  public static final int center = 0x7f0900ad;
  public static final int chains = 0x7f0900b1;
  public static final int checkbox = 0x7f0900b4;
  public static final int checked = 0x7f0900b5;
  public static final int chronometer = 0x7f0900b8;
  public static final int circular = 0x7f0900b9;
  public static final int collapseActionView = 0x7f0900c3;
  public static final int container = 0x7f0900c9;
  public static final int content = 0x7f0900cd;
  public static final int contentPanel = 0x7f0900ce;
  public static final int custom = 0x7f0900db;
  public static final int customPanel = 0x7f0900dc;
  public static final int decor_content_parent = 0x7f0900e5;
  public static final int default_activity_button = 0x7f0900e6;
  public static final int default_mode = 0x7f0900e7;
  public static final int dialog_button = 0x7f0900f2;
  public static final int dimensions = 0x7f0900f5;
  public static final int direct = 0x7f0900f6;
  public static final int disableHome = 0x7f0900f8;
  public static final int disabled = 0x7f0900fb;
  public static final int dynamic = 0x7f090106;
  public static final int edit_query = 0x7f09010e;
  public static final int end = 0x7f090112;
  public static final int end_padder = 0x7f090113;
  /**
   * et_email and et_nickname differ by two, 0x7f09011a and 0x7f09011c, so values should be
   * compared only for equality and never assumed adjacent.
   */
  public static final int et_email = 0x7f09011a;
  public static final int et_nickname = 0x7f09011c;
  public static final int expand = 0x7f090127;
  public static final int expand_activities_button = 0x7f09012f;
  public static final int expanded_menu = 0x7f090130;
  public static final int first_day_of_month = 0x7f09013b;
  public static final int forever = 0x7f090141;
  public static final int frameContent = 0x7f090142;
  public static final int glide_custom_view_target_tag = 0x7f090146;
  public static final int gone = 0x7f090147;
  public static final int group_divider = 0x7f09014b;
  public static final int home = 0x7f090155;
  public static final int homeAsUp = 0x7f090156;
  public static final int horizontal = 0x7f090158;
  public static final int icon = 0x7f09015b;
  public static final int icon_group = 0x7f09015d;
  public static final int ifRoom = 0x7f09015e;
  public static final int image = 0x7f090161;
  /**
   * img_1 and img_2 are consecutive, 0x7f090169 and 0x7f09016a, and imgv_corner follows them
   * because '_' sorts below 'v'.
   */
  public static final int img_1 = 0x7f090169;
  public static final int img_2 = 0x7f09016a;
  public static final int imgv_corner = 0x7f09016b;
  public static final int imgv_icon = 0x7f09016c;
  /**
   * The three immersion_ entries run from 0x7f09016d to 0x7f09016f without gaps.
   */
  public static final int immersion_fits_layout_overlap = 0x7f09016d;
  public static final int immersion_navigation_bar_view = 0x7f09016e;
  public static final int immersion_status_bar_view = 0x7f09016f;
  public static final int info = 0x7f090176;
  public static final int invisible = 0x7f090178;
  public static final int italic = 0x7f090179;
  public static final int item_touch_helper_previous_elevation = 0x7f09017d;
  public static final int iv_color = 0x7f09019e;
  public static final int iv_fun_backup = 0x7f0901a3;
  /**
   * iv_head is a prefix of iv_head_vip, and a prefix sorts before any longer name it begins,
   * giving 0x7f0901a5 and 0x7f0901a6.
   */
  public static final int iv_head = 0x7f0901a5;
  public static final int iv_head_vip = 0x7f0901a6;
  public static final int iv_img = 0x7f0901aa;
  public static final int iv_loading = 0x7f0901ab;
  public static final int iv_progress_icon = 0x7f0901af;
  public static final int last_select_day = 0x7f0901bd;
  public static final int last_select_day_ignore_current = 0x7f0901be;
  public static final int layout_background = 0x7f0901c1;
  public static final int layout_item = 0x7f0901c2;
  public static final int layout_progress = 0x7f0901c3;
  public static final int layout_progress_holder = 0x7f0901c4;
  public static final int layout_secondary_progress = 0x7f0901c7;
  public static final int left = 0x7f0901c8;
  public static final int line = 0x7f0901ca;
  /**
   * line1 and line3 are consecutive, 0x7f0901cb and 0x7f0901cc, so the digit in a name does not
   * give its offset from a sibling.
   */
  public static final int line1 = 0x7f0901cb;
  public static final int line3 = 0x7f0901cc;
  public static final int listMode = 0x7f0901ce;
  public static final int list_item = 0x7f0901cf;
  /**
   * Each neighbouring pair of ll_ entries, from 0x7f0901d5 to 0x7f090204, differs by more than
   * one, so this group cannot be walked by incrementing.
   */
  public static final int ll_change_password = 0x7f0901d5;
  public static final int ll_head = 0x7f0901e3;
  public static final int ll_log_off = 0x7f0901e8;
  public static final int ll_main_container = 0x7f0901ea;
  public static final int ll_show_history = 0x7f0901f3;
  public static final int ll_top = 0x7f0901fe;
  public static final int ll_week = 0x7f090204;
  public static final int loading_gv = 0x7f090205;
  public static final int lottie_layer_name = 0x7f090208;
  /**
   * mCoordinatorLayout starts with lower-case 'm' and so sorts with the other m names, at
   * 0x7f09020a just before the md_ run.
   */
  public static final int mCoordinatorLayout = 0x7f09020a;
  /**
   * The 16 md_ entries fill 0x7f09020d to 0x7f09021c with no gaps, each value exactly one above
   * the last.
   */
  public static final int md_buttonDefaultNegative = 0x7f09020d;
  public static final int md_buttonDefaultNeutral = 0x7f09020e;
  public static final int md_buttonDefaultPositive = 0x7f09020f;
  public static final int md_content = 0x7f090210;
  public static final int md_contentListViewFrame = 0x7f090211;
  public static final int md_contentRecyclerView = 0x7f090212;
  public static final int md_contentScrollView = 0x7f090213;
  public static final int md_control = 0x7f090214;
  public static final int md_customViewFrame = 0x7f090215;
  public static final int md_icon = 0x7f090216;
  public static final int md_label = 0x7f090217;
  public static final int md_minMax = 0x7f090218;
  public static final int md_promptCheckbox = 0x7f090219;
  public static final int md_root = 0x7f09021a;
  public static final int md_title = 0x7f09021b;
  public static final int md_titleFrame = 0x7f09021c;
  public static final int media_actions = 0x7f09021d;
  public static final int menu_clear_backup = 0x7f090220;
  public static final int message = 0x7f090225;
  public static final int middle = 0x7f090226;
  /**
   * mode_all, mode_fix and mode_only_current are consecutive, and mon follows directly at
   * 0x7f09022b.
   */
  public static final int mode_all = 0x7f090228;
  public static final int mode_fix = 0x7f090229;
  public static final int mode_only_current = 0x7f09022a;
  /**
   * mon here is 0x7f09022b, not the 0x7f110087 of StringIds.mon; static imports of mon from both
   * classes would be ambiguous.
   */
  public static final int mon = 0x7f09022b;
  public static final int msg = 0x7f090235;
  /**
   * multi_mode, range_mode and single_mode sit far apart, at 0x7f09024a, 0x7f090283 and
   * 0x7f0902de, since each sorts among other names with its own first letter.
   */
  public static final int multi_mode = 0x7f09024a;
  public static final int multiply = 0x7f09024b;
  public static final int never = 0x7f09024d;
  public static final int none = 0x7f09024f;
  public static final int normal = 0x7f090250;
  public static final int notification_background = 0x7f090251;
  public static final int notification_main_column = 0x7f090252;
  public static final int notification_main_column_container = 0x7f090253;
  /**
   * off (0x7f090255) and on (0x7f090256) are neighbours because no declared name sorts between
   * them.
   */
  public static final int off = 0x7f090255;
  public static final int on = 0x7f090256;
  public static final int only_month_view = 0x7f090257;
  public static final int only_week_view = 0x7f090258;
  public static final int packed = 0x7f09025e;
  public static final int parent = 0x7f090261;
  public static final int parentPanel = 0x7f090262;
  public static final int percent = 0x7f09026c;
  public static final int progress_circular = 0x7f09027e;
  public static final int progress_horizontal = 0x7f09027f;
  public static final int radio = 0x7f090282;
  public static final int range_mode = 0x7f090283;
  public static final int refreshLayout = 0x7f09028b;
  public static final int restart = 0x7f090293;
  public static final int reverse = 0x7f090294;
  public static final int right = 0x7f090296;
  public static final int right_icon = 0x7f090297;
  public static final int right_side = 0x7f090298;
  public static final int root_layout = 0x7f0902a3;
  public static final int rv_backup = 0x7f0902a9;
  public static final int rv_note = 0x7f0902b1;
  /**
   * The step from rv_note at 0x7f0902b1 to sat at 0x7f0902b9 is one more break in the numbering.
   */
  public static final int sat = 0x7f0902b9;
  public static final int screen = 0x7f0902c0;
  public static final int scrollIndicatorDown = 0x7f0902c2;
  public static final int scrollIndicatorUp = 0x7f0902c3;
  public static final int scrollView = 0x7f0902c4;
  /**
   * The ten search_ entries fill 0x7f0902c6 to 0x7f0902cf in order, from search_badge to
   * search_voice_btn.
   */
  public static final int search_badge = 0x7f0902c6;
  public static final int search_bar = 0x7f0902c7;
  public static final int search_button = 0x7f0902c8;
  public static final int search_close_btn = 0x7f0902c9;
  public static final int search_edit_frame = 0x7f0902ca;
  public static final int search_go_btn = 0x7f0902cb;
  public static final int search_mag_icon = 0x7f0902cc;
  public static final int search_plate = 0x7f0902cd;
  public static final int search_src_text = 0x7f0902ce;
  public static final int search_voice_btn = 0x7f0902cf;
  public static final int selectLayout = 0x7f0902d2;
  public static final int select_dialog_listview = 0x7f0902d3;
  public static final int shortcut = 0x7f0902d8;
  public static final int showCustom = 0x7f0902d9;
  public static final int showHome = 0x7f0902da;
  public static final int showTitle = 0x7f0902db;
  public static final int shrink = 0x7f0902dc;
  public static final int single_mode = 0x7f0902de;
  public static final int spacer = 0x7f0902ec;
  public static final int split_action_bar = 0x7f0902ef;
  public static final int spread = 0x7f0902f0;
  public static final int spread_inside = 0x7f0902f1;
  public static final int src_atop = 0x7f0902f3;
  public static final int src_in = 0x7f0902f4;
  public static final int src_over = 0x7f0902f5;
  /**
   * srl_classics_arrow through srl_tag take six consecutive values, 0x7f0902f6 to 0x7f0902fb, with
   * srl_tag last because 'c' sorts below 't'.
   */
  public static final int srl_classics_arrow = 0x7f0902f6;
  public static final int srl_classics_center = 0x7f0902f7;
  public static final int srl_classics_progress = 0x7f0902f8;
  public static final int srl_classics_title = 0x7f0902f9;
  public static final int srl_classics_update = 0x7f0902fa;
  public static final int srl_tag = 0x7f0902fb;
  public static final int standard = 0x7f0902fc;
  public static final int start = 0x7f0902fd;
  public static final int status_bar_latest_event_content = 0x7f090305;
  public static final int strong = 0x7f090308;
  public static final int submenuarrow = 0x7f09030b;
  public static final int submit_area = 0x7f09030c;
  public static final int sun = 0x7f09030f;
  public static final int swipe_layout = 0x7f090310;
  public static final int tabMode = 0x7f090314;
  /**
   * The nine tag_ entries are consecutive from 0x7f090315 to 0x7f09031d; tag_tv falls between
   * tag_transition_group and tag_unhandled_key_event_manager because "tr" sorts below "tv" and
   * "tv" below "un".
   */
  public static final int tag_accessibility_actions = 0x7f090315;
  public static final int tag_accessibility_clickable_spans = 0x7f090316;
  public static final int tag_accessibility_heading = 0x7f090317;
  public static final int tag_accessibility_pane_title = 0x7f090318;
  public static final int tag_screen_reader_focusable = 0x7f090319;
  public static final int tag_transition_group = 0x7f09031a;
  public static final int tag_tv = 0x7f09031b;
  public static final int tag_unhandled_key_event_manager = 0x7f09031c;
  public static final int tag_unhandled_key_listeners = 0x7f09031d;
  /**
   * text2 (0x7f090323) comes right after text and before textSpacerNoButtons because '2' sorts
   * below 'S'.
   */
  public static final int text = 0x7f090322;
  public static final int text2 = 0x7f090323;
  public static final int textSpacerNoButtons = 0x7f090325;
  public static final int textSpacerNoTitle = 0x7f090326;
  public static final int time = 0x7f090332;
  public static final int title = 0x7f090336;
  /**
   * titleDividerNoCustom precedes title_template since 'D' sorts below '_', giving 0x7f090338 and
   * 0x7f09033a.
   */
  public static final int titleDividerNoCustom = 0x7f090338;
  public static final int title_template = 0x7f09033a;
  public static final int toolbar = 0x7f09033f;
  public static final int top = 0x7f090341;
  public static final int topPanel = 0x7f090342;
  /**
   * The tv_ entries run from 0x7f090354 to 0x7f0903c0 with gaps, so each is used only through its
   * own field.
   */
  public static final int tv_appname = 0x7f090354;
  public static final int tv_author = 0x7f090355;
  public static final int tv_backup = 0x7f090356;
  public static final int tv_date = 0x7f090360;
  public static final int tv_email = 0x7f090369;
  public static final int tv_empty_tip = 0x7f09036a;
  public static final int tv_logout = 0x7f090376;
  public static final int tv_name = 0x7f09037a;
  public static final int tv_no_data = 0x7f09037c;
  public static final int tv_progress = 0x7f090391;
  public static final int tv_show_history = 0x7f09039b;
  public static final int tv_start_backup = 0x7f09039e;
  public static final int tv_tip = 0x7f0903a9;
  public static final int tv_title = 0x7f0903aa;
  public static final int tv_upload = 0x7f0903b6;
  public static final int tv_username = 0x7f0903b9;
  public static final int tv_version = 0x7f0903ba;
  public static final int tv_vip_tip = 0x7f0903bb;
  public static final int tv_weixin = 0x7f0903be;
  public static final int tv_year_month = 0x7f0903c0;
  public static final int unchecked = 0x7f0903c6;
  public static final int uniform = 0x7f0903c7;
  public static final int up = 0x7f0903c9;
  public static final int useLogo = 0x7f0903cb;
  public static final int view_line = 0x7f0903d4;
  public static final int vp_month = 0x7f0903dc;
  public static final int vp_week = 0x7f0903de;
  public static final int weak = 0x7f0903df;
  public static final int wechat = 0x7f0903e2;
  /**
   * The six wheel_date_picker_ fields are consecutive, 0x7f0903e4 to 0x7f0903e9, each base name
   * followed directly by its _tv variant.
   */
  public static final int wheel_date_picker_day = 0x7f0903e4;
  public static final int wheel_date_picker_day_tv = 0x7f0903e5;
  public static final int wheel_date_picker_month = 0x7f0903e6;
  public static final int wheel_date_picker_month_tv = 0x7f0903e7;
  public static final int wheel_date_picker_year = 0x7f0903e8;
  public static final int wheel_date_picker_year_tv = 0x7f0903e9;
  public static final int withText = 0x7f0903ea;
  /**
   * wrap and wrap_content hold the two highest values, 0x7f0903f9 and 0x7f0903fa; both are below
   * 0x80000000, so every value here is a positive int and sorts the same whether read as signed or
   * unsigned.
   */
  public static final int wrap = 0x7f0903f9;
  public static final int wrap_content = 0x7f0903fa;
}
