/*
 * Maps names to fixed int values, one public static final field per name, with no methods and no
 * runtime state. Each field is a compile-time constant, so javac copies its value into every class
 * that reads it; changing a value here leaves those classes with the old number until they are
 * recompiled. All values are distinct. They form two runs, each sorted by name in ASCII order with
 * values rising alongside, and the later run's values fill gaps left by the earlier one. Gaps
 * between neighbours vary, so no value can be reached from another by arithmetic.
 */
package com.pritedor.module.decday;

/**
 * The class is final, so it can't be extended, and it has only static fields, so callers read the
 * constants through the class name. Java names are case sensitive, so DecDayIds and the
 * DecdayMenuIds class are separate types.
 */
public final class DecDayIds {
  /**
   * Upper-case names sort before lower-case ones in ASCII, which is why these nine come first and
   * hold the lowest values. Steps between neighbours are uneven: BOTTOM_START is 2131296258 but
   * the next field, FixedBehind, is 2131296261.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int FixedBehind = 2131296261;

  public static final int FixedFront = 2131296262;

  public static final int MatchLayout = 2131296264;

  /**
   * Scale (2131296272) and scale (2131296957) are different fields because Java names are case
   * sensitive, so a reference spelled with the wrong case picks up a different value.
   */
  public static final int Scale = 2131296272;

  public static final int TOP_END = 2131296273;

  public static final int TOP_START = 2131296274;

  public static final int Translate = 2131296275;

  public static final int accessibility_action_clickable_span = 2131296277;

  /**
   * The 32 fields from here through accessibility_custom_action_9 take the consecutive values
   * 2131296278 to 2131296309. They are ordered by name as text, not by the number at the end of
   * the name. So _1 is 2131296279, _10 is 2131296280 and _2 is 2131296290, twelve above _0 and not
   * two. Code that builds the value for index N as _0 plus N would pick up the wrong field for
   * every N from 2 upward.
   */
  public static final int accessibility_custom_action_0 = 2131296278;

  public static final int accessibility_custom_action_1 = 2131296279;

  public static final int accessibility_custom_action_10 = 2131296280;

  public static final int accessibility_custom_action_11 = 2131296281;

  public static final int accessibility_custom_action_12 = 2131296282;

  public static final int accessibility_custom_action_13 = 2131296283;

  public static final int accessibility_custom_action_14 = 2131296284;

  public static final int accessibility_custom_action_15 = 2131296285;

  public static final int accessibility_custom_action_16 = 2131296286;

  public static final int accessibility_custom_action_17 = 2131296287;

  public static final int accessibility_custom_action_18 = 2131296288;

  public static final int accessibility_custom_action_19 = 2131296289;

  public static final int accessibility_custom_action_2 = 2131296290;

  public static final int accessibility_custom_action_20 = 2131296291;

  public static final int accessibility_custom_action_21 = 2131296292;

  public static final int accessibility_custom_action_22 = 2131296293;

  public static final int accessibility_custom_action_23 = 2131296294;

  public static final int accessibility_custom_action_24 = 2131296295;

  public static final int accessibility_custom_action_25 = 2131296296;

  public static final int accessibility_custom_action_26 = 2131296297;

  public static final int accessibility_custom_action_27 = 2131296298;

  public static final int accessibility_custom_action_28 = 2131296299;

  public static final int accessibility_custom_action_29 = 2131296300;

  public static final int accessibility_custom_action_3 = 2131296301;

  public static final int accessibility_custom_action_30 = 2131296302;

  public static final int accessibility_custom_action_31 = 2131296303;

  public static final int accessibility_custom_action_4 = 2131296304;

  public static final int accessibility_custom_action_5 = 2131296305;

  public static final int accessibility_custom_action_6 = 2131296306;

  public static final int accessibility_custom_action_7 = 2131296307;

  public static final int accessibility_custom_action_8 = 2131296308;

  /**
   * Last of the 32-value run; its value, 2131296309, is the highest in the run even though 31 is
   * the highest index in a name.
   */
  public static final int accessibility_custom_action_9 = 2131296309;

  /**
   * action0 sorts before action_bar because the character '0' comes before '_' in ASCII, and its
   * value, 2131296310, follows that order.
   */
  public static final int action0 = 2131296310;

  /**
   * The seven action_bar fields hold consecutive values, 2131296312 to 2131296318.
   */
  public static final int action_bar = 2131296312;

  public static final int action_bar_activity_content = 2131296313;

  public static final int action_bar_container = 2131296314;

  public static final int action_bar_root = 2131296315;

  public static final int action_bar_spinner = 2131296316;

  public static final int action_bar_subtitle = 2131296317;

  public static final int action_bar_title = 2131296318;

  public static final int action_container = 2131296324;

  public static final int action_context_bar = 2131296325;

  public static final int action_divider = 2131296329;

  public static final int action_image = 2131296333;

  public static final int action_menu_divider = 2131296335;

  public static final int action_menu_presenter = 2131296336;

  public static final int action_mode_bar = 2131296337;

  public static final int action_mode_bar_stub = 2131296338;

  public static final int action_mode_close_button = 2131296339;

  public static final int action_text = 2131296342;

  public static final int actions = 2131296349;

  public static final int activity_chooser_view_content = 2131296350;

  public static final int add = 2131296353;

  public static final int alertTitle = 2131296359;

  public static final int always = 2131296363;

  public static final int async = 2131296370;

  public static final int attachment_layout = 2131296371;

  public static final int auto = 2131296372;

  public static final int barrier = 2131296382;

  /**
   * baseToolBar sorts ahead of base_holder because 'T' comes before '_' in ASCII.
   */
  public static final int baseToolBar = 2131296383;

  public static final int base_holder = 2131296384;

  public static final int base_item = 2131296385;

  public static final int base_item_click_support = 2131296386;

  public static final int beginning = 2131296389;

  public static final int blocking = 2131296392;

  public static final int both_month_week_view = 2131296393;

  public static final int bottom = 2131296394;

  public static final int buttonPanel = 2131296413;

  public static final int calendarView = 2131296419;

  public static final int cancel_action = 2131296422;

  public static final int cancel_button = 2131296423;

  public static final int center = 2131296429;

  public static final int chains = 2131296433;

  public static final int checkbox = 2131296436;

  public static final int checked = 2131296437;

  public static final int chip = 2131296438;

  public static final int chip_group = 2131296439;

  public static final int chronometer = 2131296440;

  public static final int circular = 2131296441;

  public static final int cl_day = 2131296443;

  public static final int clear_text = 2131296445;

  public static final int collapseActionView = 2131296451;

  public static final int confirm_button = 2131296455;

  public static final int content = 2131296461;

  public static final int contentPanel = 2131296462;

  public static final int coordinator = 2131296465;

  public static final int custom = 2131296475;

  public static final int customPanel = 2131296476;

  public static final int cut = 2131296477;

  public static final int date_picker_actions = 2131296481;

  public static final int decor_content_parent = 2131296485;

  public static final int default_activity_button = 2131296486;

  public static final int default_mode = 2131296487;

  /**
   * The five design_ fields are consecutive, 2131296493 to 2131296497.
   */
  public static final int design_bottom_sheet = 2131296493;

  public static final int design_menu_item_action_area = 2131296494;

  public static final int design_menu_item_action_area_stub = 2131296495;

  public static final int design_menu_item_text = 2131296496;

  public static final int design_navigation_view = 2131296497;

  public static final int dialog_button = 2131296498;

  public static final int dimensions = 2131296501;

  public static final int direct = 2131296502;

  public static final int disableHome = 2131296504;

  public static final int disabled = 2131296507;

  public static final int dropdown_menu = 2131296517;

  public static final int dynamic = 2131296518;

  public static final int edit_query = 2131296526;

  public static final int end = 2131296530;

  public static final int end_padder = 2131296531;

  public static final int expand = 2131296551;

  public static final int expand_activities_button = 2131296559;

  public static final int expanded_menu = 2131296560;

  public static final int fade = 2131296562;

  public static final int fill = 2131296566;

  public static final int filled = 2131296569;

  public static final int filter_chip = 2131296570;

  public static final int first_day_of_month = 2131296571;

  public static final int fixed = 2131296573;

  public static final int forever = 2131296577;

  public static final int frameContent = 2131296578;

  /**
   * ghost_view and ghost_view_holder sit next to each other, at 2131296579 and 2131296580.
   */
  public static final int ghost_view = 2131296579;

  public static final int ghost_view_holder = 2131296580;

  public static final int glide_custom_view_target_tag = 2131296582;

  public static final int gone = 2131296583;

  public static final int group_divider = 2131296587;

  public static final int home = 2131296597;

  public static final int homeAsUp = 2131296598;

  public static final int horizontal = 2131296600;

  public static final int icon = 2131296603;

  public static final int icon_group = 2131296605;

  public static final int ifRoom = 2131296606;

  public static final int image = 2131296609;

  public static final int imageView2 = 2131296610;

  /**
   * The three immersion_ fields are consecutive, 2131296621 to 2131296623.
   */
  public static final int immersion_fits_layout_overlap = 2131296621;

  public static final int immersion_navigation_bar_view = 2131296622;

  public static final int immersion_status_bar_view = 2131296623;

  public static final int info = 2131296630;

  public static final int invisible = 2131296632;

  public static final int italic = 2131296633;

  public static final int item_touch_helper_previous_elevation = 2131296637;

  /**
   * The iv_ names are split between the two runs. These four live here, and nine more, such as
   * iv_add_decday (2131296659) and iv_bg (2131296666), come later but fall below or between these
   * values. Any search for every iv_ field has to cover both runs.
   */
  public static final int iv_color = 2131296670;

  public static final int iv_fun_decday = 2131296676;

  public static final int iv_loading = 2131296683;

  public static final int iv_progress_icon = 2131296687;

  public static final int labeled = 2131296699;

  public static final int largeLabel = 2131296700;

  /**
   * last_select_day and last_select_day_ignore_current are adjacent, at 2131296701 and 2131296702.
   */
  public static final int last_select_day = 2131296701;

  public static final int last_select_day_ignore_current = 2131296702;

  /**
   * layout_background is 2131296705, and the three progress fields follow at 2131296707,
   * 2131296708 and 2131296711.
   */
  public static final int layout_background = 2131296705;

  public static final int layout_progress = 2131296707;

  public static final int layout_progress_holder = 2131296708;

  public static final int layout_secondary_progress = 2131296711;

  public static final int left = 2131296712;

  /**
   * line, line1 and line3 are consecutive, at 2131296714, 2131296715 and 2131296716. The digit in
   * a name therefore gives no offset: line3 is only two above line.
   */
  public static final int line = 2131296714;

  public static final int line1 = 2131296715;

  public static final int line3 = 2131296716;

  public static final int listMode = 2131296718;

  public static final int list_item = 2131296719;

  /**
   * Only three ll_ names live here. ll_content (2131296728) from the later run takes the value
   * just after ll_color, and ll_day, ll_guide and ll_main_container also fall before
   * ll_select_date.
   */
  public static final int ll_color = 2131296727;

  public static final int ll_select_date = 2131296753;

  public static final int ll_week = 2131296772;

  public static final int loading_gv = 2131296773;

  public static final int lottie_layer_name = 2131296776;

  public static final int mCoordinatorLayout = 2131296778;

  public static final int masked = 2131296780;

  /**
   * The sixteen md_ fields hold the consecutive values 2131296781 to 2131296796, in name order.
   */
  public static final int md_buttonDefaultNegative = 2131296781;

  public static final int md_buttonDefaultNeutral = 2131296782;

  public static final int md_buttonDefaultPositive = 2131296783;

  public static final int md_content = 2131296784;

  public static final int md_contentListViewFrame = 2131296785;

  public static final int md_contentRecyclerView = 2131296786;

  public static final int md_contentScrollView = 2131296787;

  public static final int md_control = 2131296788;

  public static final int md_customViewFrame = 2131296789;

  public static final int md_icon = 2131296790;

  public static final int md_label = 2131296791;

  public static final int md_minMax = 2131296792;

  public static final int md_promptCheckbox = 2131296793;

  public static final int md_root = 2131296794;

  public static final int md_title = 2131296795;

  public static final int md_titleFrame = 2131296796;

  public static final int media_actions = 2131296797;

  public static final int message = 2131296805;

  public static final int middle = 2131296806;

  public static final int mini = 2131296807;

  /**
   * mode_all, mode_fix and mode_only_current are consecutive, 2131296808 to 2131296810, and mon
   * follows at 2131296811.
   */
  public static final int mode_all = 2131296808;

  public static final int mode_fix = 2131296809;

  public static final int mode_only_current = 2131296810;

  public static final int mon = 2131296811;

  /**
   * The six month_ fields run consecutively from 2131296814 to 2131296819.
   */
  public static final int month_grid = 2131296814;

  public static final int month_navigation_bar = 2131296815;

  public static final int month_navigation_fragment_toggle = 2131296816;

  public static final int month_navigation_next = 2131296817;

  public static final int month_navigation_previous = 2131296818;

  public static final int month_title = 2131296819;

  public static final int msg = 2131296821;

  /**
   * The twenty mtrl_ fields hold the consecutive values 2131296822 to 2131296841, in name order.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296822;

  public static final int mtrl_calendar_days_of_week = 2131296823;

  public static final int mtrl_calendar_frame = 2131296824;

  public static final int mtrl_calendar_main_pane = 2131296825;

  public static final int mtrl_calendar_months = 2131296826;

  public static final int mtrl_calendar_selection_frame = 2131296827;

  public static final int mtrl_calendar_text_input_frame = 2131296828;

  public static final int mtrl_calendar_year_selector_frame = 2131296829;

  public static final int mtrl_card_checked_layer_id = 2131296830;

  public static final int mtrl_child_content_container = 2131296831;

  public static final int mtrl_internal_children_alpha_tag = 2131296832;

  public static final int mtrl_picker_fullscreen = 2131296833;

  public static final int mtrl_picker_header = 2131296834;

  public static final int mtrl_picker_header_selection_text = 2131296835;

  public static final int mtrl_picker_header_title_and_selection = 2131296836;

  public static final int mtrl_picker_header_toggle = 2131296837;

  public static final int mtrl_picker_text_input_date = 2131296838;

  public static final int mtrl_picker_text_input_range_end = 2131296839;

  public static final int mtrl_picker_text_input_range_start = 2131296840;

  public static final int mtrl_picker_title_text = 2131296841;

  public static final int multi_mode = 2131296842;

  public static final int multiply = 2131296843;

  public static final int navigation_header_container = 2131296844;

  public static final int never = 2131296845;

  public static final int none = 2131296847;

  public static final int normal = 2131296848;

  /**
   * The three notification_ fields are consecutive, 2131296849 to 2131296851.
   */
  public static final int notification_background = 2131296849;

  public static final int notification_main_column = 2131296850;

  public static final int notification_main_column_container = 2131296851;

  public static final int off = 2131296853;

  public static final int on = 2131296854;

  public static final int only_month_view = 2131296855;

  public static final int only_week_view = 2131296856;

  public static final int outline = 2131296860;

  public static final int packed = 2131296862;

  public static final int parallax = 2131296864;

  public static final int parent = 2131296865;

  public static final int parentPanel = 2131296866;

  public static final int parent_matrix = 2131296868;

  public static final int password_toggle = 2131296870;

  public static final int percent = 2131296876;

  public static final int pin = 2131296878;

  public static final int progress_circular = 2131296894;

  public static final int progress_horizontal = 2131296895;

  public static final int radio = 2131296898;

  public static final int range_mode = 2131296899;

  public static final int restart = 2131296915;

  public static final int reverse = 2131296916;

  public static final int right = 2131296918;

  public static final int right_icon = 2131296919;

  public static final int right_side = 2131296920;

  public static final int rl_top = 2131296928;

  public static final int root_layout = 2131296931;

  public static final int rounded = 2131296934;

  public static final int sat = 2131296953;

  public static final int save_non_transition_alpha = 2131296954;

  public static final int save_overlay_view = 2131296955;

  public static final int scale = 2131296957;

  public static final int screen = 2131296960;

  /**
   * The four scroll fields run consecutively from 2131296962 to 2131296965.
   */
  public static final int scrollIndicatorDown = 2131296962;

  public static final int scrollIndicatorUp = 2131296963;

  public static final int scrollView = 2131296964;

  public static final int scrollable = 2131296965;

  /**
   * The ten search_ fields hold the consecutive values 2131296966 to 2131296975.
   */
  public static final int search_badge = 2131296966;

  public static final int search_bar = 2131296967;

  public static final int search_button = 2131296968;

  public static final int search_close_btn = 2131296969;

  public static final int search_edit_frame = 2131296970;

  public static final int search_go_btn = 2131296971;

  public static final int search_mag_icon = 2131296972;

  public static final int search_plate = 2131296973;

  public static final int search_src_text = 2131296974;

  public static final int search_voice_btn = 2131296975;

  public static final int selectLayout = 2131296978;

  public static final int select_dialog_listview = 2131296979;

  public static final int selected = 2131296980;

  public static final int shortcut = 2131296984;

  /**
   * showCustom, showHome and showTitle are consecutive, 2131296985 to 2131296987.
   */
  public static final int showCustom = 2131296985;

  public static final int showHome = 2131296986;

  public static final int showTitle = 2131296987;

  public static final int shrink = 2131296988;

  public static final int single_mode = 2131296990;

  public static final int slide = 2131296993;

  public static final int smallLabel = 2131296994;

  public static final int snackbar_action = 2131296999;

  public static final int snackbar_text = 2131297000;

  public static final int spacer = 2131297004;

  public static final int split_action_bar = 2131297007;

  public static final int spread = 2131297008;

  public static final int spread_inside = 2131297009;

  /**
   * The three src_ fields are consecutive, 2131297011 to 2131297013.
   */
  public static final int src_atop = 2131297011;

  public static final int src_in = 2131297012;

  public static final int src_over = 2131297013;

  /**
   * The six srl_ fields run from 2131297014 to 2131297019 with no gaps.
   */
  public static final int srl_classics_arrow = 2131297014;

  public static final int srl_classics_center = 2131297015;

  public static final int srl_classics_progress = 2131297016;

  public static final int srl_classics_title = 2131297017;

  public static final int srl_classics_update = 2131297018;

  public static final int srl_tag = 2131297019;

  public static final int standard = 2131297020;

  public static final int start = 2131297021;

  public static final int status_bar_latest_event_content = 2131297029;

  public static final int stretch = 2131297031;

  public static final int strong = 2131297032;

  public static final int submenuarrow = 2131297035;

  public static final int submit_area = 2131297036;

  public static final int sun = 2131297039;

  public static final int swipe_layout = 2131297040;

  public static final int tabMode = 2131297044;

  /**
   * The nine tag_ fields hold the consecutive values 2131297045 to 2131297053.
   */
  public static final int tag_accessibility_actions = 2131297045;

  public static final int tag_accessibility_clickable_spans = 2131297046;

  public static final int tag_accessibility_heading = 2131297047;

  public static final int tag_accessibility_pane_title = 2131297048;

  public static final int tag_screen_reader_focusable = 2131297049;

  public static final int tag_transition_group = 2131297050;

  public static final int tag_tv = 2131297051;

  public static final int tag_unhandled_key_event_manager = 2131297052;

  public static final int tag_unhandled_key_listeners = 2131297053;

  public static final int test_checkbox_android_button_tint = 2131297056;

  public static final int test_checkbox_app_button_tint = 2131297057;

  /**
   * text and text2 are adjacent, at 2131297058 and 2131297059.
   */
  public static final int text = 2131297058;

  public static final int text2 = 2131297059;

  public static final int textSpacerNoButtons = 2131297061;

  public static final int textSpacerNoTitle = 2131297062;

  /**
   * text_input_ and textinput_ are different prefixes. Because '_' sorts before 'i', the two
   * text_input_ fields (2131297064, 2131297065) come before the three textinput_ fields
   * (2131297069 to 2131297071).
   */
  public static final int text_input_end_icon = 2131297064;

  public static final int text_input_start_icon = 2131297065;

  public static final int textinput_counter = 2131297069;

  public static final int textinput_error = 2131297070;

  public static final int textinput_helper_text = 2131297071;

  public static final int time = 2131297074;

  public static final int titleDividerNoCustom = 2131297080;

  public static final int title_template = 2131297082;

  public static final int top = 2131297089;

  public static final int topPanel = 2131297090;

  public static final int touch_outside = 2131297092;

  /**
   * The five transition_ fields are consecutive, 2131297096 to 2131297100.
   */
  public static final int transition_current_scene = 2131297096;

  public static final int transition_layout_save = 2131297097;

  public static final int transition_position = 2131297098;

  public static final int transition_scene_layoutid_cache = 2131297099;

  public static final int transition_transform = 2131297100;

  /**
   * The tv_ names are split between the runs. tv_date_tip (2131297122) here falls between tv_date
   * (2131297120) and tv_day (2131297123), both declared later.
   */
  public static final int tv_date_tip = 2131297122;

  public static final int tv_name = 2131297146;

  public static final int tv_no_data = 2131297148;

  public static final int tv_progress = 2131297169;

  public static final int unchecked = 2131297222;

  public static final int uniform = 2131297223;

  public static final int unlabeled = 2131297224;

  public static final int up = 2131297225;

  public static final int useLogo = 2131297227;

  public static final int view_offset_helper = 2131297237;

  public static final int visible = 2131297243;

  public static final int vp_month = 2131297244;

  public static final int vp_week = 2131297246;

  public static final int weak = 2131297247;

  /**
   * The six wheel_date_picker_ fields alternate between a plain name and its _tv partner, and run
   * consecutively from 2131297252 to 2131297257.
   */
  public static final int wheel_date_picker_day = 2131297252;

  public static final int wheel_date_picker_day_tv = 2131297253;

  public static final int wheel_date_picker_month = 2131297254;

  public static final int wheel_date_picker_month_tv = 2131297255;

  public static final int wheel_date_picker_year = 2131297256;

  public static final int wheel_date_picker_year_tv = 2131297257;

  public static final int withText = 2131297258;

  /**
   * wp_start_date (2131297269) is the only wp_ field in this run. wp_day, wp_month and wp_year
   * come later, and by value the order is wp_day, wp_month, wp_start_date, wp_year.
   */
  public static final int wp_start_date = 2131297269;

  public static final int wrap = 2131297273;

  /**
   * Highest value in the class, 2131297274. It leaves 16186373 below Integer.MAX_VALUE, so adding
   * a larger offset to it would overflow int.
   */
  public static final int wrap_content = 2131297274;

  /**
   * The name order starts again here. This run is sorted by name and by value on its own, and each
   * value lands in a gap of the earlier run. For example, action_cancel (2131296321) falls between
   * action_bar_title (2131296318) and action_container (2131296324). A new constant must take a
   * value not already used in either run.
   */
  public static final int action_cancel = 2131296321;

  public static final int action_delete = 2131296328;

  public static final int action_save = 2131296340;

  public static final int cl_container = 2131296442;

  public static final int container = 2131296457;

  public static final int et_title = 2131296546;

  public static final int fab_add = 2131296561;

  /**
   * iv_add_decday (2131296659) is below every iv_ value in the earlier run. iv_bg and iv_bg_delete
   * are adjacent at 2131296666 and 2131296667, and iv_close sits at 2131296669, just below
   * iv_color.
   */
  public static final int iv_add_decday = 2131296659;

  public static final int iv_bg = 2131296666;

  public static final int iv_bg_delete = 2131296667;

  public static final int iv_close = 2131296669;

  public static final int iv_dot = 2131296673;

  public static final int iv_edit = 2131296674;

  public static final int iv_img = 2131296682;

  public static final int iv_share = 2131296691;

  public static final int iv_title = 2131296693;

  /**
   * ll_content (2131296728) is one above ll_color (2131296727) from the earlier run.
   */
  public static final int ll_content = 2131296728;

  public static final int ll_day = 2131296730;

  public static final int ll_guide = 2131296738;

  public static final int ll_main_container = 2131296746;

  /**
   * rcl_content (2131296901) and refreshLayout (2131296907) fall between range_mode (2131296899)
   * and restart (2131296915).
   */
  public static final int rcl_content = 2131296901;

  public static final int refreshLayout = 2131296907;

  public static final int rv_backup = 2131296937;

  public static final int rv_colors = 2131296938;

  public static final int rv_note = 2131296945;

  public static final int smb_date_type = 2131296995;

  public static final int smb_repeat_type = 2131296998;

  /**
   * title and title2 are adjacent, at 2131297078 and 2131297079, just below time (2131297074) and
   * titleDividerNoCustom (2131297080) from the earlier run, which frame them.
   */
  public static final int title = 2131297078;

  public static final int title2 = 2131297079;

  public static final int toolbar = 2131297087;

  /**
   * These ten tv_ fields interleave with the four from the earlier run. tv_add_to_screen
   * (2131297106) is the lowest tv_ value, and tv_title (2131297194) is the highest.
   */
  public static final int tv_add_to_screen = 2131297106;

  public static final int tv_choose_date = 2131297112;

  public static final int tv_choose_img = 2131297113;

  public static final int tv_date = 2131297120;

  public static final int tv_day = 2131297123;

  public static final int tv_empty_tip = 2131297130;

  public static final int tv_guide = 2131297140;

  public static final int tv_plus = 2131297166;

  public static final int tv_tip = 2131297193;

  public static final int tv_title = 2131297194;

  public static final int view_color = 2131297233;

  public static final int view_pager = 2131297239;

  /**
   * wp_day (2131297261) and wp_month (2131297265) both fall below wp_start_date (2131297269).
   */
  public static final int wp_day = 2131297261;

  public static final int wp_month = 2131297265;

  /**
   * wp_year (2131297272) sits just below wrap (2131297273) and wrap_content (2131297274), the top
   * of the earlier run.
   */
  public static final int wp_year = 2131297272;
}
