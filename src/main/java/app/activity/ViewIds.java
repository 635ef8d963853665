/*
 * Holds 180 int constants whose hexadecimal values all share the upper half 0x7f09, running from
 * 0x7f090015 to 0x7f0903fa. Names are declared in ASCII character order and each value is strictly
 * larger than the one above it, so the class never maps two names to one number. Because the upper
 * half differs from the 0x7f08 used in DrawableIds, no value repeats there either. The fields are
 * constant variables, so reading classes take the value when they are compiled and can use it in
 * switch labels.
 */
package app.activity;

/**
 * Final, with only static fields. The ids are far from contiguous, so code that needs every id
 * must name each constant rather than scan a numeric range.
 */
public final class ViewIds {

	/**
	 * Lowest value, 0x7f090015; the next 32 declarations continue from it without a gap.
	 */
	public static final int accessibility_action_clickable_span = 0x7f090015;

	/**
	 * accessibility_custom_action_0 to _31 take 0x7f090016 to 0x7f090035, 32 values, but they
	 * follow the text order of their names, not the numeric order of the suffix.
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

	/**
	 * Worked case of that text order: _19 holds 0x7f090021 and _2 comes next at 0x7f090022. The
	 * character 2 after the underscore sorts after 1, so _10 through _19 all fall between _1 and
	 * _2.
	 */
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

	/**
	 * _3 at 0x7f09002d sits after _29 and before _30 by the same rule; to find the id for suffix
	 * n, look it up by name, not by adding n to the value of _0.
	 */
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
	 * Gap from 0x7f090035 to 0x7f090038; seven action_bar names then run consecutively to
	 * 0x7f09003e.
	 */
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

	public static final int action_text = 0x7f090056;

	/**
	 * actions comes after every action_ name because the underscore (0x5F) sorts before the letter
	 * s.
	 */
	public static final int actions = 0x7f09005d;

	public static final int activity_chooser_view_content = 0x7f09005e;

	public static final int add = 0x7f090061;

	public static final int alertTitle = 0x7f090067;

	public static final int async = 0x7f090072;

	public static final int blocking = 0x7f090088;

	public static final int bottom = 0x7f09008a;

	public static final int buttonPanel = 0x7f09009d;

	public static final int center = 0x7f0900ad;

	/**
	 * checkbox at 0x7f0900b4 precedes checked at 0x7f0900b5 because b sorts before e at the sixth
	 * character.
	 */
	public static final int checkbox = 0x7f0900b4;

	public static final int checked = 0x7f0900b5;

	public static final int chronometer = 0x7f0900b8;

	public static final int circular = 0x7f0900b9;

	public static final int content = 0x7f0900cd;

	public static final int contentPanel = 0x7f0900ce;

	public static final int custom = 0x7f0900db;

	public static final int customPanel = 0x7f0900dc;

	public static final int decor_content_parent = 0x7f0900e5;

	public static final int default_activity_button = 0x7f0900e6;

	public static final int dialog_button = 0x7f0900f2;

	public static final int dynamic = 0x7f090106;

	public static final int edit_query = 0x7f09010e;

	public static final int end = 0x7f090112;

	public static final int expand_activities_button = 0x7f09012f;

	public static final int expanded_menu = 0x7f090130;

	public static final int forever = 0x7f090141;

	public static final int group_divider = 0x7f09014b;

	public static final int home = 0x7f090155;

	public static final int horizontal = 0x7f090158;

	public static final int icon = 0x7f09015b;

	public static final int icon_group = 0x7f09015d;

	public static final int image = 0x7f090161;

	public static final int info = 0x7f090176;

	public static final int italic = 0x7f090179;

	public static final int item_touch_helper_previous_elevation = 0x7f09017d;

	public static final int iv_img = 0x7f0901aa;

	public static final int left = 0x7f0901c8;

	public static final int line1 = 0x7f0901cb;

	public static final int line3 = 0x7f0901cc;

	/**
	 * listMode precedes list_item: uppercase M is 0x4D, below the underscore at 0x5F, so the order
	 * is by character code; a case-insensitive order would put list_item first.
	 */
	public static final int listMode = 0x7f0901ce;

	public static final int list_item = 0x7f0901cf;

	public static final int ll_main_container = 0x7f0901ea;

	public static final int lottie_layer_name = 0x7f090208;

	/**
	 * Sixteen md_ names fill 0x7f09020d to 0x7f09021c without a break; md_content comes before
	 * md_contentListViewFrame because it is a prefix of it.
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

	public static final int message = 0x7f090225;

	public static final int msg = 0x7f090235;

	public static final int multiply = 0x7f09024b;

	/**
	 * none, normal and the three notification_ names take 0x7f09024f to 0x7f090253 in a row, then
	 * off and on follow at 0x7f090255 and 0x7f090256 after a one-value gap.
	 */
	public static final int none = 0x7f09024f;

	public static final int normal = 0x7f090250;

	public static final int notification_background = 0x7f090251;

	public static final int notification_main_column = 0x7f090252;

	public static final int notification_main_column_container = 0x7f090253;

	public static final int off = 0x7f090255;

	public static final int on = 0x7f090256;

	public static final int parentPanel = 0x7f090262;

	public static final int progress_circular = 0x7f09027e;

	public static final int progress_horizontal = 0x7f09027f;

	public static final int radio = 0x7f090282;

	public static final int restart = 0x7f090293;

	public static final int reverse = 0x7f090294;

	public static final int right = 0x7f090296;

	public static final int right_icon = 0x7f090297;

	public static final int right_side = 0x7f090298;

	public static final int screen = 0x7f0902c0;

	public static final int scrollIndicatorDown = 0x7f0902c2;

	public static final int scrollIndicatorUp = 0x7f0902c3;

	public static final int scrollView = 0x7f0902c4;

	/**
	 * Ten search_ values, 0x7f0902c6 to 0x7f0902cf, are consecutive; search_bar precedes
	 * search_button because a sorts before u.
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

	public static final int select_dialog_listview = 0x7f0902d3;

	public static final int shortcut = 0x7f0902d8;

	public static final int spacer = 0x7f0902ec;

	public static final int split_action_bar = 0x7f0902ef;

	public static final int src_atop = 0x7f0902f3;

	public static final int src_in = 0x7f0902f4;

	public static final int src_over = 0x7f0902f5;

	public static final int start = 0x7f0902fd;

	public static final int strong = 0x7f090308;

	public static final int submenuarrow = 0x7f09030b;

	public static final int submit_area = 0x7f09030c;

	public static final int swipe_layout = 0x7f090310;

	public static final int tabMode = 0x7f090314;

	/**
	 * tag_ entries run 0x7f090315 to 0x7f09031a, then skip 0x7f09031b before
	 * tag_unhandled_key_event_manager at 0x7f09031c.
	 */
	public static final int tag_accessibility_actions = 0x7f090315;

	public static final int tag_accessibility_clickable_spans = 0x7f090316;

	public static final int tag_accessibility_heading = 0x7f090317;

	public static final int tag_accessibility_pane_title = 0x7f090318;

	public static final int tag_screen_reader_focusable = 0x7f090319;

	public static final int tag_transition_group = 0x7f09031a;

	public static final int tag_unhandled_key_event_manager = 0x7f09031c;

	public static final int tag_unhandled_key_listeners = 0x7f09031d;

	/**
	 * text, text2 and textSpacerNoButtons show digits (0x32) sorting before uppercase letters
	 * (0x53 for S), giving 0x7f090322, 0x7f090323 and, after a skip, 0x7f090325.
	 */
	public static final int text = 0x7f090322;

	public static final int text2 = 0x7f090323;

	public static final int textSpacerNoButtons = 0x7f090325;

	public static final int textSpacerNoTitle = 0x7f090326;

	public static final int time = 0x7f090332;

	public static final int title = 0x7f090336;

	/**
	 * titleDividerNoCustom lies between title and title_template because uppercase D (0x44) sorts
	 * below the underscore.
	 */
	public static final int titleDividerNoCustom = 0x7f090338;

	public static final int title_template = 0x7f09033a;

	public static final int top = 0x7f090341;

	public static final int topPanel = 0x7f090342;

	/**
	 * Jump from 0x7f090342 to 0x7f0903a9 before the two tv_ names, the widest break in the class.
	 */
	public static final int tv_tip = 0x7f0903a9;

	public static final int tv_title = 0x7f0903aa;

	public static final int unchecked = 0x7f0903c6;

	public static final int uniform = 0x7f0903c7;

	public static final int up = 0x7f0903c9;

	public static final int weak = 0x7f0903df;

	/**
	 * Highest value, 0x7f0903fa, closing 180 constants; wrap_content is last because w is the
	 * greatest leading letter used.
	 */
	public static final int wrap_content = 0x7f0903fa;

}
