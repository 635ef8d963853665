/*
 * Maps drawable names to integer identifiers through public static final int fields that callers
 * read by class name. Names run in character-code order, and the values rise strictly with them,
 * so every identifier is distinct, though the sequence has gaps. All fields but one are constant
 * variables, whose values are copied into callers when those callers are compiled.
 * note_bg_default_image is a blank final that gets its value only when the static block at the end
 * of the class runs. The class has no methods and no other state, so there is no call order to
 * keep.
 */
package com.pritedor.module.note;

/**
 * Declared final so it cannot be subclassed; every member is static, so reading a value needs no
 * instance.
 */
public final class DrawableResources {
    /**
     * Like every field given a literal initializer, this is a constant variable. Code that reads
     * it receives 2131230727 when that code is compiled, so a changed value here reaches callers
     * only after they are recompiled. The field can also serve as a switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    /**
     * The numeric suffix belongs to the name only and does not track the value: _000 holds
     * 2131230732 and _015 holds 2131230733, a difference of 1, not 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    /**
     * The same holds here: _00001 and _00012 have consecutive values, 2131230740 and 2131230741.
     */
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
     * After this value, 2131230812, the next field jumps to 2131230878, a gap of 66. An identifier
     * therefore cannot be found by adding an offset to a neighbour; each one must be read by name.
     */
    public static final int abc_vector_test = 2131230812;

    public static final int bimoshuzhai_app_qrcode_huawei_appstore_small = 2131230878;

    public static final int blue_round = 2131230879;

    public static final int brown_round = 2131230880;

    public static final int btn_checkbox_checked_mtrl = 2131230887;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230888;

    public static final int btn_checkbox_unchecked_mtrl = 2131230889;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230890;

    public static final int btn_radio_off_mtrl = 2131230891;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;

    public static final int btn_radio_on_mtrl = 2131230893;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;

    public static final int color_picker_swatch = 2131230896;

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

    public static final int common_icon_pause = 2131230915;

    public static final int common_icon_play = 2131230916;

    public static final int common_icon_rotation = 2131230917;

    public static final int common_item_selector = 2131230918;

    /**
     * No field in the class holds 2131230919, the value between common_item_selector and this
     * field. Rising order does not mean every integer in the range is used.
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

    public static final int deep_purple_round = 2131230940;

    public static final int dialog_loading = 2131230947;

    public static final int dialog_loading_img = 2131230948;

    public static final int gray_round = 2131230949;

    public static final int green_round = 2131230950;



    /**
     * A wide gap comes before this field: green_round holds 2131230950 and this field holds
     * 2131231126, which is 176 higher.
     */
    public static final int ic_add_big = 2131231126;

    public static final int ic_add_small = 2131231127;

    public static final int ic_app_icon = 2131231128;


    /**
     * Order is by character code, not by word. permission_daily sorts before permissions_camera
     * because the underscore, code 95, is below the letter s, code 115. An added field keeps
     * values rising with names only if it is placed by this rule.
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
     * Unlike every other field here, this one has no initializer; it is a blank final set in the
     * static block at the end of the class. It is therefore not a constant expression: callers
     * read the field at run time, which triggers class initialization, and it cannot be used as a
     * switch case label or anywhere else that needs a compile-time constant. Its value,
     * 2131231245, still sits just below the next field's 2131231246, which keeps the order.
     */
    public static final int note_bg_default_image;

    public static final int note_bg_note_header_time = 2131231246;

    public static final int note_btn_colored_material = 2131231247;

    public static final int note_btn_white_material = 2131231248;

    public static final int note_btn_white_round_rectangle = 2131231249;

    public static final int note_ic_format_align_center = 2131231250;

    public static final int note_ic_format_align_left = 2131231251;

    public static final int note_ic_format_align_right = 2131231252;

    public static final int note_ic_format_bold = 2131231253;

    public static final int note_ic_format_indent_decrease = 2131231254;

    public static final int note_ic_format_indent_increase = 2131231255;

    public static final int note_ic_format_italic = 2131231256;

    public static final int note_ic_format_strikethrough = 2131231257;

    /**
     * These three also follow character-code order. text_bg_ comes before text_color because b is
     * below c, and both come before textsize_ because the underscore is below s, giving
     * 2131231258, 2131231259 and 2131231260.
     */
    public static final int note_ic_format_text_bg_clolr = 2131231258;

    public static final int note_ic_format_text_color = 2131231259;

    public static final int note_ic_format_textsize_big = 2131231260;

    public static final int note_ic_format_textsize_small = 2131231261;

    public static final int note_ic_format_underlined = 2131231262;

    public static final int note_ic_insert_photo = 2131231263;

    public static final int note_ic_text_style = 2131231264;

    public static final int note_round_rectangle_white = 2131231265;

    /**
     * notification_ names sort before notify_ because i is below y at the sixth character. Their
     * values, 2131231266 through 2131231276, end one below notify_panel_notification_icon_bg.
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
     * pay_ic_check_color and pay_ic_without are 4 apart, at 2131231281 and 2131231285; no field in
     * this class holds the values between them.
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
     * A gap of 43 comes before this field: round_bg_search holds 2131231295 and tooltip_frame_dark
     * holds 2131231338.
     */
    public static final int tooltip_frame_dark = 2131231338;

    public static final int tooltip_frame_light = 2131231339;

    /**
     * This is the last and largest value, 2131231380. Values in the class span 2131230727 through
     * this one, so no identifier outside that range is defined here.
     */
    public static final int yellow_round = 2131231380;

    static {
        // Static initializers run once, in textual order, when the class is first initialized.
        // This is the only assignment to note_bg_default_image, and Java requires a blank static
        // final to be assigned exactly once here, so removing or repeating the line fails to
        // compile. No earlier initializer reads the field, so nothing here can see its default of
        // 0.
        note_bg_default_image = 2131231245;
    }
}
