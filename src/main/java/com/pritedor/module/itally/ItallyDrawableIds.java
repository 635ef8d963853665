/*
 * Gives this module's drawable resource ids as named int constants. Each value follows the Android
 * 0xPPTTEEEE layout: 0x7f in the top byte is the app package, 0x08 is the type byte that every
 * entry in this class shares, and the low 16 bits are the entry index. Callers pass a constant to
 * a resource lookup such as Resources.getDrawable, so all that matters is the number itself. The
 * class holds no state and needs no call order. Going down the list, the values rise in the same
 * order as the names sort, and some neighbours have gaps between them.
 */
package com.pritedor.module.itally;

/** com.pritedor.module.itally.R.drawable 常量索引。 */
public final class ItallyDrawableIds {
    /**
     * The entry index is the low 16 bits: 0x7f080007 & 0xFFFF = 0x0007 = 7, and (0x7f080007 >>>
     * 16) & 0xFF = 0x08 gives the type byte. These are compile-time constants, so javac copies
     * each literal into every class that reads it. After a value changes, every caller must be
     * recompiled, or it keeps the old id.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * These neighbours step by one (0x7f08000b, 0x7f08000c, 0x7f08000d), but that holds only
     * locally, so never derive one id from another by adding an offset; always use the named
     * constant.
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
    /**
     * 0x7f08001c has entry index 0x1c = 28. An id passed to a lookup must equal the id the app's
     * resource table gives that name. Otherwise Resources.getDrawable either throws
     * Resources.NotFoundException for an unknown id or quietly loads a different drawable for a
     * known one.
     */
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
    /**
     * Every value in this class is distinct, and each is a constant expression, so these names can
     * serve as case labels in one switch without duplicate-label errors. A new entry must not
     * reuse an existing number.
     */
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
    /**
     * abc_text_select_handle_* sorts before abc_textfield_* because '_' (0x5F) is below 'f'
     * (0x66), and their values (0x51 to 0x56 against 0x57 onward) follow the same order.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * abc_vector_test is 0x7f08005c and this entry is 0x7f08005f, a step of 3 and the first gap in
     * the list, so indices 0x5d and 0x5e are not assigned to any name in this class.
     */
    public static final int avd_hide_password = 0x7f08005f;
    public static final int avd_show_password = 0x7f080060;
    /**
     * The value jumps from 0x7f080060 to 0x7f08009e, a step of 0x3e = 62, so names next to each
     * other can be far apart in value.
     */
    public static final int bimoshuzhai_app_qrcode_huawei_appstore_small = 0x7f08009e;
    public static final int blue_round = 0x7f08009f;
    public static final int brown_round = 0x7f0800a0;
    /**
     * When adding an entry, put it where its name sorts, so that the values still rise down the
     * list and each one is easy to check against the resource table.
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
     * color_picker_swatch is 0x7f0800b0, two above btn_radio_on_to_off_mtrl_animation's
     * 0x7f0800ae, so 0xaf is not assigned here.
     */
    public static final int color_picker_swatch = 0x7f0800b0;
    public static final int common_bg_fun_color_green_round = 0x7f0800b1;
    public static final int common_black_close = 0x7f0800b2;
    public static final int common_close_white = 0x7f0800b3;
    public static final int common_empty_box = 0x7f0800b4;
    public static final int common_ic_all = 0x7f0800b5;
    public static final int common_ic_arrow = 0x7f0800b6;
    public static final int common_ic_back = 0x7f0800b7;
    public static final int common_ic_circle_add = 0x7f0800b8;
    public static final int common_ic_close = 0x7f0800b9;
    public static final int common_ic_dark_search = 0x7f0800ba;
    public static final int common_ic_done_white = 0x7f0800bb;
    public static final int common_ic_sort = 0x7f0800bc;
    public static final int common_ic_tomato = 0x7f0800bd;
    public static final int common_ic_white_add = 0x7f0800be;
    public static final int common_ic_white_close = 0x7f0800bf;
    public static final int common_icon_music_off = 0x7f0800c0;
    public static final int common_icon_music_on = 0x7f0800c1;
    public static final int common_icon_ok = 0x7f0800c2;
    public static final int common_icon_pause = 0x7f0800c3;
    public static final int common_icon_play = 0x7f0800c4;
    public static final int common_icon_rotation = 0x7f0800c5;
    public static final int common_item_selector = 0x7f0800c6;
    /**
     * This entry is 0x7f0800c8, a step of 2 from common_item_selector's 0x7f0800c6, so index 0xc7
     * has no name in this class.
     */
    public static final int common_shape_bg_edbca2 = 0x7f0800c8;
    public static final int common_shape_bg_white = 0x7f0800c9;
    public static final int common_white_bg_card = 0x7f0800ca;
    public static final int common_white_btn_selector = 0x7f0800cb;
    public static final int core_btn_black_trans = 0x7f0800cc;
    public static final int core_btn_black_trans_12 = 0x7f0800cd;
    public static final int core_btn_delete = 0x7f0800ce;
    public static final int core_btn_mark = 0x7f0800cf;
    public static final int core_btn_stick = 0x7f0800d0;
    public static final int core_btn_white_trans = 0x7f0800d1;
    public static final int cv_bg_material = 0x7f0800d2;
    /**
     * deep_purple_round is 0x7f0800dc, ten above cv_bg_material's 0x7f0800d2.
     */
    public static final int deep_purple_round = 0x7f0800dc;
    public static final int design_bottom_navigation_item_background = 0x7f0800dd;
    public static final int design_fab_background = 0x7f0800de;
    public static final int design_ic_visibility = 0x7f0800df;
    public static final int design_ic_visibility_off = 0x7f0800e0;
    public static final int design_password_eye = 0x7f0800e1;
    public static final int design_snackbar_background = 0x7f0800e2;
    public static final int dialog_loading = 0x7f0800e3;
    public static final int dialog_loading_img = 0x7f0800e4;
    public static final int gray_round = 0x7f0800e5;
    public static final int green_round = 0x7f0800e6;
    /**
     * ic_add_big is 0x7f080196, while green_round just above it is 0x7f0800e6. That jump of 0xb0 =
     * 176 is the widest in the list, and the entry index here is 0x196 = 406.
     */
    public static final int ic_add_big = 0x7f080196;
    public static final int ic_add_small = 0x7f080197;
    public static final int ic_app_icon = 0x7f080198;
    public static final int ic_calendar_black_24dp = 0x7f08019a;
    public static final int ic_clear_black_24dp = 0x7f08019c;
    public static final int ic_edit_black_24dp = 0x7f08019d;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0801a1;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0801a2;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f0801a5;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f0801a6;
    public static final int ic_mtrl_checked_circle = 0x7f0801a7;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801a8;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801a9;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801aa;
    /**
     * ic_permission_daily sorts before ic_permissions_camera because '_' (0x5F) is below 's'
     * (0x73), and its value 0x7f0801b3 is lower as well. It sits 9 above
     * ic_mtrl_chip_close_circle's 0x7f0801aa.
     */
    public static final int ic_permission_daily = 0x7f0801b3;
    public static final int ic_permissions_camera = 0x7f0801b4;
    public static final int ic_permissions_phone = 0x7f0801b5;
    public static final int ic_permissions_save = 0x7f0801b6;
    public static final int ic_permissions_voice = 0x7f0801b7;
    public static final int ic_style_qrcode = 0x7f0801bc;
    public static final int img_bg = 0x7f0801be;
    /**
     * The ten itally_ entries run with no gap from 0x7f0801bf to 0x7f0801c8, entry indices 447 to
     * 456.
     */
    public static final int itally_common_left_radio_selector = 0x7f0801bf;
    public static final int itally_common_right_radio_selector = 0x7f0801c0;
    public static final int itally_ic_add_item = 0x7f0801c1;
    public static final int itally_keyboard_select = 0x7f0801c2;
    public static final int itally_shape_bg = 0x7f0801c3;
    public static final int itally_shape_bg_edit_text = 0x7f0801c4;
    public static final int itally_shape_key_board_item_bg_normal = 0x7f0801c5;
    public static final int itally_shape_key_board_item_bg_press = 0x7f0801c6;
    public static final int itally_shape_key_board_remark_bg = 0x7f0801c7;
    public static final int itally_widget_preview = 0x7f0801c8;
    public static final int light_pink_round = 0x7f0801c9;
    public static final int loading = 0x7f0801ca;
    /**
     * material_primary_button is 0x7f0801d4, ten above loading's 0x7f0801ca.
     */
    public static final int material_primary_button = 0x7f0801d4;
    public static final int material_primary_nos = 0x7f0801d5;
    public static final int material_primary_nos_pressed = 0x7f0801d6;
    public static final int material_primary_not_enable = 0x7f0801d7;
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
     * mtrl_dialog_background is 0x7f0801fd, 25 above md_transparent's 0x7f0801e4.
     */
    public static final int mtrl_dialog_background = 0x7f0801fd;
    public static final int mtrl_dropdown_arrow = 0x7f0801fe;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801ff;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080200;
    public static final int mtrl_ic_cancel = 0x7f080201;
    public static final int mtrl_ic_error = 0x7f080202;
    public static final int mtrl_popupmenu_background = 0x7f080203;
    public static final int mtrl_popupmenu_background_dark = 0x7f080204;
    public static final int mtrl_tabs_default_indicator = 0x7f080205;
    public static final int navigation_empty_icon = 0x7f080206;
    /**
     * The twelve entries from notification_action_background to notify_panel_notification_icon_bg
     * are contiguous, 0x222 = 546 through 0x22d = 557.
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
     * pay_ic_check_color is 0x7f080231 and pay_ic_without is 0x7f080235, a step of 4 between
     * adjacent names.
     */
    public static final int pay_ic_check_color = 0x7f080231;
    public static final int pay_ic_without = 0x7f080235;
    public static final int pink_round = 0x7f08023a;
    public static final int readnote2_ic_excel = 0x7f08023b;
    public static final int readnote2_ic_file = 0x7f08023c;
    public static final int readnote2_ic_pdf = 0x7f08023d;
    public static final int readnote2_ic_txt = 0x7f08023e;
    public static final int round_bg_search = 0x7f08023f;
    /**
     * test_custom_background has entry index 0x24c = 588.
     */
    public static final int test_custom_background = 0x7f08024c;
    public static final int tooltip_frame_dark = 0x7f08026a;
    public static final int tooltip_frame_light = 0x7f08026b;
    /**
     * This is the last and largest value, 0x7f080294, entry index 0x294 = 660. Every other id here
     * lies between 0x7f080007 and this one, but that range also holds numbers that match no listed
     * name, so a range test alone does not show that an id belongs to this class.
     */
    public static final int yellow_round = 0x7f080294;
}
