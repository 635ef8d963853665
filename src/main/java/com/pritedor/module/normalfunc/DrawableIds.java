/*
 * Holds a fixed table of named integer ids as public static final int fields, with no methods and
 * no state that changes after class initialization. Other code reads a field by name to get its
 * number. Most fields are constant variables set in their declarations. Five are blank finals,
 * assigned once in the static initializer at the end. Read top to bottom, the names run in sorted
 * order and the values only increase, with gaps between some neighbours, so nearby values are not
 * always one apart.
 */
package com.pritedor.module.normalfunc;

/**
 * Final, so no subclass can add or shadow ids. The class declares no constructor, so the implicit
 * public one exists. Every member is static, so callers reach the ids through the class name and
 * never need an instance.
 */
public final class DrawableIds {
  /**
   * This opens an unbroken run ending at abc_vector_test. It covers 2131230727 to 2131230812,
   * which is 86 values for 86 names. No unused number lies inside the run, so any name added among
   * these would share a value with a neighbour unless later values moved.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * The next field, avd_hide_password, is 2131230815. Values 2131230813 and 2131230814 are not
   * used by any field here, so file order is not a strict count by one.
   */
  public static final int abc_vector_test = 2131230812;

  public static final int avd_hide_password = 2131230815;

  public static final int avd_show_password = 2131230816;

  /**
   * The bd_asr, bd_ocr and bdspeech groups continue the ascending sequence from 2131230817.
   * Because the names sort underscore before letters, bd_ocr_ entries come before bdspeech_
   * entries and take the lower values.
   */
  public static final int bd_asr_mic = 2131230817;

  public static final int bd_asr_popup_bg = 2131230818;

  public static final int bd_asr_wave = 2131230819;

  public static final int bd_ocr_cancel = 2131230820;

  public static final int bd_ocr_confirm = 2131230821;

  public static final int bd_ocr_gallery = 2131230822;

  public static final int bd_ocr_hint_align_bank_card = 2131230823;

  public static final int bd_ocr_hint_align_id_card = 2131230824;

  public static final int bd_ocr_id_card_locator_back = 2131230825;

  public static final int bd_ocr_id_card_locator_front = 2131230826;

  public static final int bd_ocr_light_off = 2131230827;

  public static final int bd_ocr_light_on = 2131230828;

  public static final int bd_ocr_passport_locator = 2131230829;

  public static final int bd_ocr_rotate = 2131230830;

  public static final int bd_ocr_round_corner = 2131230831;

  public static final int bd_ocr_take_photo_highlight = 2131230832;

  public static final int bd_ocr_take_photo_normal = 2131230833;

  public static final int bd_ocr_take_photo_selector = 2131230834;

  /**
   * The bdspeech_ fields run without gaps from 2131230835 to 2131230877, which is 43 names for 43
   * values. Within the run, each pressed entry is one above its normal partner, for example
   * 2131230847 and 2131230848.
   */
  public static final int bdspeech_btn_greendeep_normal = 2131230835;

  public static final int bdspeech_btn_greendeep_pressed = 2131230836;

  public static final int bdspeech_btn_greenlight_normal = 2131230837;

  public static final int bdspeech_btn_greenlight_pressed = 2131230838;

  public static final int bdspeech_btn_normal = 2131230839;

  public static final int bdspeech_btn_orangedeep_normal = 2131230840;

  public static final int bdspeech_btn_orangedeep_pressed = 2131230841;

  public static final int bdspeech_btn_orangelight_normal = 2131230842;

  public static final int bdspeech_btn_orangelight_pressed = 2131230843;

  public static final int bdspeech_btn_pressed = 2131230844;

  public static final int bdspeech_btn_recognizing = 2131230845;

  public static final int bdspeech_btn_recognizing_deep = 2131230846;

  public static final int bdspeech_btn_reddeep_normal = 2131230847;

  public static final int bdspeech_btn_reddeep_pressed = 2131230848;

  public static final int bdspeech_btn_redlight_normal = 2131230849;

  public static final int bdspeech_btn_redlight_pressed = 2131230850;

  public static final int bdspeech_close_v2 = 2131230851;

  public static final int bdspeech_digital_bg = 2131230852;

  public static final int bdspeech_digital_deep_bg = 2131230853;

  public static final int bdspeech_help_deep = 2131230854;

  public static final int bdspeech_help_light = 2131230855;

  public static final int bdspeech_help_pressed_deep = 2131230856;

  public static final int bdspeech_help_pressed_light = 2131230857;

  public static final int bdspeech_left_deep_normal = 2131230858;

  public static final int bdspeech_left_deep_pressed = 2131230859;

  public static final int bdspeech_left_normal = 2131230860;

  public static final int bdspeech_left_pressed = 2131230861;

  public static final int bdspeech_mask_deep = 2131230862;

  public static final int bdspeech_mask_light = 2131230863;

  public static final int bdspeech_right_greendeep_normal = 2131230864;

  public static final int bdspeech_right_greendeep_pressed = 2131230865;

  public static final int bdspeech_right_greenlight_normal = 2131230866;

  public static final int bdspeech_right_greenlight_pressed = 2131230867;

  public static final int bdspeech_right_normal = 2131230868;

  public static final int bdspeech_right_orangedeep_normal = 2131230869;

  public static final int bdspeech_right_orangedeep_pressed = 2131230870;

  public static final int bdspeech_right_orangelight_normal = 2131230871;

  public static final int bdspeech_right_orangelight_pressed = 2131230872;

  public static final int bdspeech_right_pressed = 2131230873;

  public static final int bdspeech_right_reddeep_normal = 2131230874;

  public static final int bdspeech_right_reddeep_pressed = 2131230875;

  public static final int bdspeech_right_redlight_normal = 2131230876;

  public static final int bdspeech_right_redlight_pressed = 2131230877;

  /**
   * This field ends the bdspeech-adjacent block at 2131230878. The two round entries after it take
   * 2131230879 and 2131230880 before the next gap.
   */
  public static final int bimoshuzhai_app_qrcode_huawei_appstore_small = 2131230878;

  public static final int blue_round = 2131230879;

  public static final int brown_round = 2131230880;

  /**
   * A jump from 2131230880 to 2131230887 follows. Values 2131230881 through 2131230886 are not
   * held by any field in this class.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230887;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230888;

  public static final int btn_checkbox_unchecked_mtrl = 2131230889;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230890;

  public static final int btn_radio_off_mtrl = 2131230891;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;

  public static final int btn_radio_on_mtrl = 2131230893;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;

  /**
   * A blank final with no initializer here. Java requires exactly one assignment to it in the
   * static block below, otherwise the class does not build. Its value, 2131230896, sits between
   * btn_radio_on_to_off_mtrl_animation at 2131230894 and the next field at 2131230897, so sorted
   * order holds. 2131230895 is skipped.
   */
  public static final int color_picker_swatch;

  /**
   * From here the common_ fields are set inline again. Each one is a compile-time constant, so it
   * may appear in switch case labels and annotation values, while the blank finals may not.
   */
  public static final int common_bg_fun_color_green_round = 2131230897;

  public static final int common_black_close = 2131230898;

  public static final int common_close_white = 2131230899;

  public static final int common_empty_box = 2131230900;

  public static final int common_ic_all = 2131230901;

  public static final int common_ic_arrow = 2131230902;

  public static final int common_ic_back = 2131230903;

  public static final int common_ic_circle_add = 2131230904;

  public static final int common_ic_close = 2131230905;

  public static final int common_ic_dark_search = 2131230906;

  public static final int common_ic_done_white = 2131230907;

  public static final int common_ic_sort = 2131230908;

  public static final int common_ic_tomato = 2131230909;

  public static final int common_ic_white_add = 2131230910;

  public static final int common_ic_white_close = 2131230911;

  public static final int common_icon_music_off = 2131230912;

  public static final int common_icon_music_on = 2131230913;

  public static final int common_icon_ok = 2131230914;

  /**
   * Another blank final, assigned 2131230915 in the static block. As a blank final it is not a
   * constant expression, so a switch that tests for it needs an if chain or a lookup instead of a
   * case label.
   */
  public static final int common_icon_pause;

  /**
   * Paired with common_icon_pause and assigned 2131230916 in the static block, one above it. The
   * next inline value, common_icon_rotation at 2131230917, continues the count without a gap.
   */
  public static final int common_icon_play;

  public static final int common_icon_rotation = 2131230917;

  public static final int common_item_selector = 2131230918;

  /**
   * The value steps from 2131230918 to 2131230920 here, so 2131230919 is not used by any field.
   */
  public static final int common_shape_bg_edbca2 = 2131230920;

  public static final int common_shape_bg_white = 2131230921;

  public static final int common_white_bg_card = 2131230922;

  public static final int common_white_btn_selector = 2131230923;

  public static final int core_btn_black_trans = 2131230924;

  public static final int core_btn_black_trans_12 = 2131230925;

  public static final int core_btn_delete = 2131230926;

  public static final int core_btn_mark = 2131230927;

  public static final int core_btn_stick = 2131230928;

  public static final int core_btn_white_trans = 2131230929;

  public static final int cv_bg_material = 2131230930;

  /**
   * A larger gap precedes this field: cv_bg_material is 2131230930 and this one is 2131230940. The
   * nine values 2131230931 to 2131230939 are absent.
   */
  public static final int deep_purple_round = 2131230940;

  public static final int design_bottom_navigation_item_background = 2131230941;

  public static final int design_fab_background = 2131230942;

  public static final int design_ic_visibility = 2131230943;

  public static final int design_ic_visibility_off = 2131230944;

  public static final int design_password_eye = 2131230945;

  public static final int design_snackbar_background = 2131230946;

  public static final int dialog_loading = 2131230947;

  public static final int dialog_loading_img = 2131230948;

  public static final int gray_round = 2131230949;

  public static final int green_round = 2131230950;

  /**
   * The largest gap in the file comes before this field: green_round is 2131230950 and ic_add_big
   * is 2131231126. The 175 values in between are not named here.
   */
  public static final int ic_add_big = 2131231126;

  public static final int ic_add_small = 2131231127;

  public static final int ic_app_icon = 2131231128;

  public static final int ic_calendar_black_24dp = 2131231130;

  public static final int ic_clear_black_24dp = 2131231132;

  public static final int ic_edit_black_24dp = 2131231133;

  public static final int ic_keyboard_arrow_left_black_24dp = 2131231137;

  public static final int ic_keyboard_arrow_right_black_24dp = 2131231138;

  public static final int ic_menu_arrow_down_black_24dp = 2131231141;

  public static final int ic_menu_arrow_up_black_24dp = 2131231142;

  public static final int ic_mtrl_checked_circle = 2131231143;

  public static final int ic_mtrl_chip_checked_black = 2131231144;

  public static final int ic_mtrl_chip_checked_circle = 2131231145;

  public static final int ic_mtrl_chip_close_circle = 2131231146;

  /**
   * The ic_permission_daily and ic_permissions_ names sort in this order because underscore comes
   * before the letter s. Their values run 2131231155 through 2131231159 without a gap.
   */
  public static final int ic_permission_daily = 2131231155;

  public static final int ic_permissions_camera = 2131231156;

  public static final int ic_permissions_phone = 2131231157;

  public static final int ic_permissions_save = 2131231158;

  public static final int ic_permissions_voice = 2131231159;

  public static final int ic_style_qrcode = 2131231164;

  public static final int img_bg = 2131231166;

  public static final int light_pink_round = 2131231177;

  public static final int loading = 2131231178;

  /**
   * The material_primary_ fields take 2131231188 to 2131231191. They sort before md_ because a
   * precedes d, and md_ then continues at 2131231192.
   */
  public static final int material_primary_button = 2131231188;

  public static final int material_primary_nos = 2131231189;

  public static final int material_primary_nos_pressed = 2131231190;

  public static final int material_primary_not_enable = 2131231191;

  public static final int md_btn_selected = 2131231192;

  public static final int md_btn_selected_dark = 2131231193;

  public static final int md_btn_selector = 2131231194;

  public static final int md_btn_selector_dark = 2131231195;

  public static final int md_btn_selector_ripple = 2131231196;

  public static final int md_btn_selector_ripple_dark = 2131231197;

  public static final int md_btn_shape = 2131231198;

  public static final int md_item_selected = 2131231199;

  public static final int md_item_selected_dark = 2131231200;

  public static final int md_nav_back = 2131231201;

  public static final int md_selector = 2131231202;

  public static final int md_selector_dark = 2131231203;

  public static final int md_transparent = 2131231204;

  /**
   * The mtrl_ fields resume at 2131231229 after md_transparent at 2131231204. They then run
   * without gaps up to normal_func_time_second_bg at 2131231244.
   */
  public static final int mtrl_dialog_background = 2131231229;

  public static final int mtrl_dropdown_arrow = 2131231230;

  public static final int mtrl_ic_arrow_drop_down = 2131231231;

  public static final int mtrl_ic_arrow_drop_up = 2131231232;

  public static final int mtrl_ic_cancel = 2131231233;

  public static final int mtrl_ic_error = 2131231234;

  public static final int mtrl_popupmenu_background = 2131231235;

  public static final int mtrl_popupmenu_background_dark = 2131231236;

  public static final int mtrl_tabs_default_indicator = 2131231237;

  public static final int navigation_empty_icon = 2131231238;

  /**
   * The normal_func_ fields occupy 2131231239 to 2131231244. Two of them are inline constants at
   * 2131231239 and 2131231240, two more follow at 2131231241 and 2131231242, and the last two are
   * blank finals set in the static block.
   */
  public static final int normal_func_bg_round_corner_transblack = 2131231239;

  public static final int normal_func_bg_round_white = 2131231240;

  public static final int normal_func_ic_left = 2131231241;

  public static final int normal_func_ic_right = 2131231242;

  /**
   * Assigned 2131231243 in the static block. It still falls between normal_func_ic_right at
   * 2131231242 and its partner below, keeping the ascending order.
   */
  public static final int normal_func_time_bg;

  /**
   * Assigned 2131231244 in the static block, one above normal_func_time_bg. After it the sequence
   * jumps to 2131231266, leaving 2131231245 to 2131231265 unnamed.
   */
  public static final int normal_func_time_second_bg;

  /**
   * The notification_ and notify_ fields run without gaps from 2131231266 to 2131231277.
   * "notification" sorts before "notify" because i precedes y.
   */
  public static final int notification_action_background = 2131231266;

  public static final int notification_bg = 2131231267;

  public static final int notification_bg_low = 2131231268;

  public static final int notification_bg_low_normal = 2131231269;

  public static final int notification_bg_low_pressed = 2131231270;

  public static final int notification_bg_normal = 2131231271;

  public static final int notification_bg_normal_pressed = 2131231272;

  public static final int notification_icon_background = 2131231273;

  public static final int notification_template_icon_bg = 2131231274;

  public static final int notification_template_icon_low_bg = 2131231275;

  public static final int notification_tile_bg = 2131231276;

  public static final int notify_panel_notification_icon_bg = 2131231277;

  /**
   * The pay_ fields are 2131231281 and 2131231285. The values between them and those after them,
   * up to 2131231289, belong to no field here.
   */
  public static final int pay_ic_check_color = 2131231281;

  public static final int pay_ic_without = 2131231285;

  public static final int pink_round = 2131231290;

  public static final int readnote2_ic_excel = 2131231291;

  public static final int readnote2_ic_file = 2131231292;

  public static final int readnote2_ic_pdf = 2131231293;

  public static final int readnote2_ic_txt = 2131231294;

  public static final int round_bg_search = 2131231295;

  /**
   * Gaps widen toward the end of the table: 2131231295, then 2131231308, then 2131231338. Code
   * should not compute an id from a neighbour by adding an offset.
   */
  public static final int test_custom_background = 2131231308;

  public static final int tooltip_frame_dark = 2131231338;

  public static final int tooltip_frame_light = 2131231339;

  /**
   * The largest value in the class, 2131231380. It leaves 16252267 below Integer.MAX_VALUE of
   * 2147483647, so adding an offset larger than that to any id here overflows to a negative int.
   */
  public static final int yellow_round = 2131231380;

  // Assigned here rather than inline, so these ids are not compile-time constants.
  static {
    // Because this assignment runs during class initialization, a read of color_picker_swatch from
    // another class loads and initializes DrawableIds first. A read of an inline constant such as
    // common_ic_all does not. The inline constant's value is also copied into each referencing
    // class when that class is built. The five fields set here are looked up in this class at run
    // time instead.
    color_picker_swatch = 2131230896;
    // The pause and play ids are set in adjacent statements. No code here depends on the order of
    // the five assignments, since each one stores a literal and reads no other field.
    common_icon_pause = 2131230915;
    common_icon_play = 2131230916;
    // Every blank final declared above must be assigned exactly once in this block. Deleting one
    // of these statements, or adding a second assignment to the same field, stops the class from
    // building.
    normal_func_time_bg = 2131231243;
    // This is the last assignment and completes the table. After the static block finishes, all
    // five values stay fixed for the life of the loaded class, just like the inline ones.
    normal_func_time_second_bg = 2131231244;
  }
}
