/*
 * Holds 138 named int constants whose hexadecimal values all share the upper half 0x7f08 and are
 * declared in strictly rising order, so no two names in the class share a value. Each field is a
 * constant variable under Java rules, so a class that reads one takes its value at that class's
 * own compile time and can use it as a switch case label. Editing a number here reaches such a
 * class only once it is recompiled. The class keeps no state and has no methods.
 */
package app.activity;

/**
 * Declared final and holding only static fields, so nothing extends it and no instance is needed.
 * Names run in ASCII character order and values rise with them; a new entry keeps both orders only
 * if its value lies strictly between those of its alphabetical neighbours.
 */
public final class DrawableIds {

	/**
	 * Opens the first unbroken run: every value from 0x7f080007 through 0x7f08005c is used, one
	 * per line, which gives 0x5c - 0x07 + 1 = 86 constants ending at abc_vector_test.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

	public static final int abc_action_bar_item_background_material = 0x7f080008;

	public static final int abc_btn_borderless_material = 0x7f080009;

	public static final int abc_btn_check_material = 0x7f08000a;

	public static final int abc_btn_check_material_anim = 0x7f08000b;

	/**
	 * Consecutive values, such as 0x7f08000c here and 0x7f08000d below, come from neighbouring
	 * names and not from any arithmetic in this class, so code must not derive one id by adding an
	 * offset to another.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

	public static final int abc_btn_colored_material = 0x7f08000e;

	public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

	public static final int abc_btn_radio_material = 0x7f080010;

	public static final int abc_btn_radio_material_anim = 0x7f080011;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

	public static final int abc_cab_background_internal_bg = 0x7f080016;

	public static final int abc_cab_background_top_material = 0x7f080017;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

	public static final int abc_control_background_material = 0x7f080019;

	public static final int abc_dialog_material_background = 0x7f08001a;

	public static final int abc_edit_text_material = 0x7f08001b;

	public static final int abc_ic_ab_back_material = 0x7f08001c;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

	public static final int abc_ic_clear_material = 0x7f08001e;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

	public static final int abc_ic_go_search_api_material = 0x7f080020;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

	public static final int abc_ic_menu_overflow_material = 0x7f080023;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

	public static final int abc_ic_search_api_material = 0x7f080027;

	public static final int abc_ic_star_black_16dp = 0x7f080028;

	public static final int abc_ic_star_black_36dp = 0x7f080029;

	public static final int abc_ic_star_black_48dp = 0x7f08002a;

	public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

	public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

	public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

	public static final int abc_ic_voice_search_api_material = 0x7f08002e;

	public static final int abc_item_background_holo_dark = 0x7f08002f;

	public static final int abc_item_background_holo_light = 0x7f080030;

	public static final int abc_list_divider_material = 0x7f080031;

	public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

	public static final int abc_list_focused_holo = 0x7f080033;

	public static final int abc_list_longpressed_holo = 0x7f080034;

	public static final int abc_list_pressed_holo_dark = 0x7f080035;

	public static final int abc_list_pressed_holo_light = 0x7f080036;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

	public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

	public static final int abc_list_selector_holo_dark = 0x7f08003b;

	public static final int abc_list_selector_holo_light = 0x7f08003c;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

	public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

	public static final int abc_ratingbar_indicator_material = 0x7f08003f;

	public static final int abc_ratingbar_material = 0x7f080040;

	public static final int abc_ratingbar_small_material = 0x7f080041;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

	public static final int abc_seekbar_thumb_material = 0x7f080047;

	public static final int abc_seekbar_tick_mark_material = 0x7f080048;

	public static final int abc_seekbar_track_material = 0x7f080049;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

	public static final int abc_spinner_textfield_background_material = 0x7f08004b;

	public static final int abc_switch_thumb_material = 0x7f08004c;

	public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

	public static final int abc_tab_indicator_material = 0x7f08004e;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

	public static final int abc_text_cursor_material = 0x7f080050;

	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

	public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

	public static final int abc_textfield_search_material = 0x7f08005b;

	/**
	 * Last value of the first run; the next declaration jumps from 0x7f08005c to 0x7f0800a7, so
	 * the ids are not contiguous across the class and no loop over a numeric range visits exactly
	 * these names.
	 */
	public static final int abc_vector_test = 0x7f08005c;

	/**
	 * Second run, 0x7f0800a7 to 0x7f0800ae, is eight consecutive values for the eight btn_ names.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0800a7;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a8;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a9;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800aa;

	public static final int btn_radio_off_mtrl = 0x7f0800ab;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ac;

	public static final int btn_radio_on_mtrl = 0x7f0800ad;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ae;

	/**
	 * Third run, 0x7f0800cc through 0x7f0800d1, holds the six core_ entries; the two
	 * core_btn_black_trans names differ only by the _12 suffix and sit one apart.
	 */
	public static final int core_btn_black_trans = 0x7f0800cc;

	public static final int core_btn_black_trans_12 = 0x7f0800cd;

	public static final int core_btn_delete = 0x7f0800ce;

	public static final int core_btn_mark = 0x7f0800cf;

	public static final int core_btn_stick = 0x7f0800d0;

	public static final int core_btn_white_trans = 0x7f0800d1;

	/**
	 * Pair 0x7f0800e3 and 0x7f0800e4; dialog_loading sorts before dialog_loading_img because it is
	 * a prefix of it.
	 */
	public static final int dialog_loading = 0x7f0800e3;

	public static final int dialog_loading_img = 0x7f0800e4;

	/**
	 * ic_permission_daily precedes ic_permissions_camera because the underscore (0x5F) sorts
	 * before the letter s (0x73), and the five ic_ values 0x7f0801b3 to 0x7f0801b7 follow that
	 * same order.
	 */
	public static final int ic_permission_daily = 0x7f0801b3;

	public static final int ic_permissions_camera = 0x7f0801b4;

	public static final int ic_permissions_phone = 0x7f0801b5;

	public static final int ic_permissions_save = 0x7f0801b6;

	public static final int ic_permissions_voice = 0x7f0801b7;

	/**
	 * Thirteen md_ entries take 0x7f0801d8 to 0x7f0801e4 without a break; md_btn_selected comes
	 * before md_btn_selector because e sorts before o at the first differing letter.
	 */
	public static final int md_btn_selected = 0x7f0801d8;

	public static final int md_btn_selected_dark = 0x7f0801d9;

	public static final int md_btn_selector = 0x7f0801da;

	public static final int md_btn_selector_dark = 0x7f0801db;

	public static final int md_btn_selector_ripple = 0x7f0801dc;

	public static final int md_btn_selector_ripple_dark = 0x7f0801dd;

	public static final int md_btn_shape = 0x7f0801de;

	public static final int md_item_selected = 0x7f0801df;

	public static final int md_item_selected_dark = 0x7f0801e0;

	public static final int md_nav_back = 0x7f0801e1;

	public static final int md_selector = 0x7f0801e2;

	public static final int md_selector_dark = 0x7f0801e3;

	public static final int md_transparent = 0x7f0801e4;

	/**
	 * Twelve consecutive values 0x7f080222 to 0x7f08022d; notify_panel_notification_icon_bg is
	 * last because notify differs from notification at the y, which sorts after i.
	 */
	public static final int notification_action_background = 0x7f080222;

	public static final int notification_bg = 0x7f080223;

	public static final int notification_bg_low = 0x7f080224;

	public static final int notification_bg_low_normal = 0x7f080225;

	public static final int notification_bg_low_pressed = 0x7f080226;

	public static final int notification_bg_normal = 0x7f080227;

	public static final int notification_bg_normal_pressed = 0x7f080228;

	public static final int notification_icon_background = 0x7f080229;

	public static final int notification_template_icon_bg = 0x7f08022a;

	public static final int notification_template_icon_low_bg = 0x7f08022b;

	public static final int notification_tile_bg = 0x7f08022c;

	public static final int notify_panel_notification_icon_bg = 0x7f08022d;

	/**
	 * Four values, 0x7f08023b to 0x7f08023e, one per readnote2_ name in the order excel, file,
	 * pdf, txt.
	 */
	public static final int readnote2_ic_excel = 0x7f08023b;

	public static final int readnote2_ic_file = 0x7f08023c;

	public static final int readnote2_ic_pdf = 0x7f08023d;

	public static final int readnote2_ic_txt = 0x7f08023e;

	public static final int tooltip_frame_dark = 0x7f08026a;

	/**
	 * Final and highest value, 0x7f08026b; with the runs above, the class totals 86 + 8 + 6 + 2 +
	 * 5 + 13 + 12 + 4 + 2 = 138 constants.
	 */
	public static final int tooltip_frame_light = 0x7f08026b;

}
