/*
 * Maps drawable names to fixed int identifiers, one public static final field per name, with no
 * methods and nothing that changes after class initialization. All fields but one are compile-time
 * constants, so code compiled against this class copies the number into its own bytecode rather
 * than reading the field, and a changed value here reaches such callers only when they are
 * recompiled as well. The exception, color_picker_swatch, is declared blank and assigned in the
 * static initializer at the end, so reads of it go through the field at run time. Values rise
 * strictly as field names rise in string order, with gaps, so each id is distinct but must be
 * found by its name, never by arithmetic on a neighbour.
 */
package app.res3;

/**
 * Holds only static data, so callers read fields as DrawableIds.name and never need an instance;
 * being final, it cannot be subclassed to add or shadow ids.
 */
public final class DrawableIds {
    /**
     * Fields are listed in ascending string order of their names, and each value is larger than
     * the one above it; keep both orders in step when inserting a name, or the sorted pattern that
     * the rest of the class follows breaks.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Frame suffixes sort as text, so _000 comes before _015 here and the two values differ by
     * one, 2131230732 then 2131230733; a suffix such as _005 added between them would need its own
     * slot in between, not a computed offset.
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
     * The two switch frames end in _00001 and _00012 and sit one apart at 2131230740 and
     * 2131230741, showing that the gap between ids says nothing about the gap between the numbers
     * in their names.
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
    /**
     * Size variants are separate fields with separate ids, so choosing 16dp, 36dp or 48dp at run
     * time means picking among these constants by name; 2131230760 plus 1 reaches the 36dp star
     * only because of how these names happen to sort.
     */
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    /**
     * Dark and light variants sit next to each other because "dark" sorts before "light", giving
     * pairs such as 2131230767 and 2131230768; a theme switch can pick one of a pair, but should
     * not assume the light id is always the dark id plus one.
     */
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
     * Last field with the abc_ prefix; the next value, 2131230878, is 66 above this one, so a loop
     * over this prefix cannot run by counting upward from the first id until it hits a non-member.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * Starts the b names; from here blue_round and brown_round follow at 2131230879 and 2131230880
     * because "bl" sorts before "br".
     */
    public static final int bimoshuzhai_app_qrcode_huawei_appstore_small = 2131230878;
    public static final int blue_round = 2131230879;
    public static final int brown_round = 2131230880;
    /**
     * The btn_ names use the words checked and unchecked, and checked sorts first, so the checked
     * image holds the lower id, 2131230887, and the unchecked one 2131230889, with the animation
     * between them.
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
     * Declared without a value, so it is not a constant variable: it cannot serve as a switch case
     * label or an annotation element, and each use triggers class initialization, which runs the
     * static block that assigns it.
     */
    public static final int color_picker_swatch;
    /**
     * Resumes right after color_picker_swatch in sort order, since "col" sorts before "com"; its
     * value 2131230897 is one above the 2131230896 set in the static block, so that late
     * assignment still fits the ascending sequence.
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
    public static final int common_icon_pause = 2131230915;
    public static final int common_icon_play = 2131230916;
    public static final int common_icon_rotation = 2131230917;
    public static final int common_item_selector = 2131230918;
    /**
     * The id jumps from 2131230918 to 2131230920 here, skipping one value, so the common_ group is
     * not a contiguous range even though no other field name sorts between these two.
     */
    public static final int common_shape_bg_edbca2 = 2131230920;
    public static final int common_shape_bg_white = 2131230921;
    public static final int common_white_bg_card = 2131230922;
    public static final int common_white_btn_selector = 2131230923;
    /**
     * The core_ names follow common_ because "com" sorts before "cor"; core_btn_black_trans_12
     * gets the next id after core_btn_black_trans since a name always sorts after its own prefix.
     */
    public static final int core_btn_black_trans = 2131230924;
    public static final int core_btn_black_trans_12 = 2131230925;
    public static final int core_btn_delete = 2131230926;
    public static final int core_btn_mark = 2131230927;
    public static final int core_btn_stick = 2131230928;
    public static final int core_btn_white_trans = 2131230929;
    public static final int cv_bg_material = 2131230930;
    /**
     * Another gap appears here: cv_bg_material is 2131230930 and deep_purple_round is 2131230940,
     * ten apart, so the round colour shapes in this class are not a range either.
     */
    public static final int deep_purple_round = 2131230940;
    public static final int dialog_loading = 2131230947;
    public static final int dialog_loading_img = 2131230948;
    public static final int gray_round = 2131230949;
    public static final int green_round = 2131230950;
    /**
     * The numbered habit images run from habit_1 to habit_128, but their ids follow string order,
     * not numeric order: habit_1 is 2131230951, habit_10 is 2131230952 and habit_100 is
     * 2131230953, so habit_N cannot be computed from habit_1 plus N minus one.
     */
    public static final int habit_1 = 2131230951;
    public static final int habit_10 = 2131230952;
    public static final int habit_100 = 2131230953;
    public static final int habit_101 = 2131230954;
    public static final int habit_102 = 2131230955;
    public static final int habit_103 = 2131230956;
    public static final int habit_104 = 2131230957;
    public static final int habit_105 = 2131230958;
    public static final int habit_106 = 2131230959;
    public static final int habit_107 = 2131230960;
    public static final int habit_108 = 2131230961;
    public static final int habit_109 = 2131230962;
    /**
     * habit_11 comes only after habit_109, because "109" sorts before "11"; its id 2131230963 is
     * therefore twelve above habit_10 rather than one.
     */
    public static final int habit_11 = 2131230963;
    public static final int habit_110 = 2131230964;
    public static final int habit_111 = 2131230965;
    public static final int habit_112 = 2131230966;
    public static final int habit_113 = 2131230967;
    public static final int habit_114 = 2131230968;
    public static final int habit_115 = 2131230969;
    public static final int habit_116 = 2131230970;
    public static final int habit_117 = 2131230971;
    public static final int habit_118 = 2131230972;
    public static final int habit_119 = 2131230973;
    public static final int habit_12 = 2131230974;
    public static final int habit_120 = 2131230975;
    public static final int habit_121 = 2131230976;
    public static final int habit_122 = 2131230977;
    public static final int habit_123 = 2131230978;
    public static final int habit_124 = 2131230979;
    public static final int habit_125 = 2131230980;
    public static final int habit_126 = 2131230981;
    public static final int habit_127 = 2131230982;
    public static final int habit_128 = 2131230983;
    public static final int habit_13 = 2131230984;
    public static final int habit_14 = 2131230985;
    public static final int habit_15 = 2131230986;
    public static final int habit_16 = 2131230987;
    public static final int habit_17 = 2131230988;
    public static final int habit_18 = 2131230989;
    public static final int habit_19 = 2131230990;
    /**
     * Worked case for the sort rule: habit_2 is 2131230991, which is 40 above habit_1, because the
     * 38 names from habit_10 through habit_19 plus habit_110 through habit_128 all sort between
     * them.
     */
    public static final int habit_2 = 2131230991;
    public static final int habit_20 = 2131230992;
    public static final int habit_21 = 2131230993;
    public static final int habit_22 = 2131230994;
    public static final int habit_23 = 2131230995;
    public static final int habit_24 = 2131230996;
    public static final int habit_25 = 2131230997;
    public static final int habit_26 = 2131230998;
    public static final int habit_27 = 2131230999;
    public static final int habit_28 = 2131231000;
    public static final int habit_29 = 2131231001;
    public static final int habit_3 = 2131231002;
    public static final int habit_30 = 2131231003;
    public static final int habit_31 = 2131231004;
    public static final int habit_32 = 2131231005;
    public static final int habit_33 = 2131231006;
    public static final int habit_34 = 2131231007;
    public static final int habit_35 = 2131231008;
    public static final int habit_36 = 2131231009;
    public static final int habit_37 = 2131231010;
    public static final int habit_38 = 2131231011;
    public static final int habit_39 = 2131231012;
    public static final int habit_4 = 2131231013;
    public static final int habit_40 = 2131231014;
    public static final int habit_41 = 2131231015;
    public static final int habit_42 = 2131231016;
    public static final int habit_43 = 2131231017;
    public static final int habit_44 = 2131231018;
    public static final int habit_45 = 2131231019;
    public static final int habit_46 = 2131231020;
    public static final int habit_47 = 2131231021;
    public static final int habit_48 = 2131231022;
    public static final int habit_49 = 2131231023;
    public static final int habit_5 = 2131231024;
    public static final int habit_50 = 2131231025;
    public static final int habit_51 = 2131231026;
    public static final int habit_52 = 2131231027;
    public static final int habit_53 = 2131231028;
    public static final int habit_54 = 2131231029;
    public static final int habit_55 = 2131231030;
    public static final int habit_56 = 2131231031;
    public static final int habit_57 = 2131231032;
    public static final int habit_58 = 2131231033;
    public static final int habit_59 = 2131231034;
    public static final int habit_6 = 2131231035;
    public static final int habit_60 = 2131231036;
    public static final int habit_61 = 2131231037;
    public static final int habit_62 = 2131231038;
    public static final int habit_63 = 2131231039;
    public static final int habit_64 = 2131231040;
    public static final int habit_65 = 2131231041;
    public static final int habit_66 = 2131231042;
    public static final int habit_67 = 2131231043;
    public static final int habit_68 = 2131231044;
    public static final int habit_69 = 2131231045;
    public static final int habit_7 = 2131231046;
    public static final int habit_70 = 2131231047;
    public static final int habit_71 = 2131231048;
    public static final int habit_72 = 2131231049;
    public static final int habit_73 = 2131231050;
    public static final int habit_74 = 2131231051;
    public static final int habit_75 = 2131231052;
    public static final int habit_76 = 2131231053;
    public static final int habit_77 = 2131231054;
    public static final int habit_78 = 2131231055;
    public static final int habit_79 = 2131231056;
    public static final int habit_8 = 2131231057;
    public static final int habit_80 = 2131231058;
    public static final int habit_81 = 2131231059;
    public static final int habit_82 = 2131231060;
    public static final int habit_83 = 2131231061;
    public static final int habit_84 = 2131231062;
    public static final int habit_85 = 2131231063;
    public static final int habit_86 = 2131231064;
    public static final int habit_87 = 2131231065;
    public static final int habit_88 = 2131231066;
    public static final int habit_89 = 2131231067;
    /**
     * habit_9 lands at 2131231068, followed by habit_90 to habit_99, so the numbered run ends with
     * habit_99 at 2131231078 rather than with habit_128.
     */
    public static final int habit_9 = 2131231068;
    public static final int habit_90 = 2131231069;
    public static final int habit_91 = 2131231070;
    public static final int habit_92 = 2131231071;
    public static final int habit_93 = 2131231072;
    public static final int habit_94 = 2131231073;
    public static final int habit_95 = 2131231074;
    public static final int habit_96 = 2131231075;
    public static final int habit_97 = 2131231076;
    public static final int habit_98 = 2131231077;
    public static final int habit_99 = 2131231078;
    /**
     * The named habit_ fields follow the numbered ones because digits sort before letters; code
     * that wants only the numbered images must list them by name, since this range does not end at
     * a fixed numeric boundary.
     */
    public static final int habit_bg_corner_white_big = 2131231079;
    public static final int habit_btn_delete = 2131231080;
    public static final int habit_btn_mark = 2131231081;
    public static final int habit_btn_stick = 2131231082;
    public static final int habit_ic_tick = 2131231083;
    public static final int habit_ic_tick_white = 2131231084;
    public static final int habit_ic_widget_refresh = 2131231085;
    /**
     * habit_select_habit_period sorts before habit_shape_bg because "sel" comes before "sha",
     * which is why it sits above the shape group with the lower id.
     */
    public static final int habit_select_habit_period = 2131231086;
    public static final int habit_shape_bg = 2131231087;
    public static final int habit_shape_bg_common = 2131231088;
    public static final int habit_shape_bg_common_half = 2131231089;
    public static final int habit_shape_bg_edit_text = 2131231090;
    public static final int habit_shape_bg_icon = 2131231091;
    public static final int habit_shape_bg_period_chb = 2131231092;
    public static final int habit_shape_bg_period_chb_checked = 2131231093;
    public static final int habit_shape_item_all_habit = 2131231094;
    public static final int habit_shape_little_dot = 2131231095;
    public static final int habit_success_black_circle = 2131231096;
    public static final int habit_success_circle = 2131231097;
    public static final int habit_success_circle_bg = 2131231098;
    public static final int habit_widget_preview = 2131231099;
    /**
     * Starts the ic_ names at 2131231126, a jump of 27 over habit_widget_preview, so there is a
     * large gap in values here although no shown field falls between them.
     */
    public static final int ic_add_big = 2131231126;
    public static final int ic_add_small = 2131231127;
    public static final int ic_app_icon = 2131231128;
    /**
     * ic_permission_daily sorts before the ic_permissions_ fields because the underscore sorts
     * before the letter s, giving it the lower id 2131231155.
     */
    public static final int ic_permission_daily = 2131231155;
    public static final int ic_permissions_camera = 2131231156;
    public static final int ic_permissions_phone = 2131231157;
    public static final int ic_permissions_save = 2131231158;
    public static final int ic_permissions_voice = 2131231159;
    public static final int ic_style_qrcode = 2131231164;
    /**
     * img_bg follows ic_style_qrcode because "ic" sorts before "im"; the values skip from
     * 2131231164 to 2131231166.
     */
    public static final int img_bg = 2131231166;
    public static final int light_pink_round = 2131231177;
    public static final int loading = 2131231178;
    /**
     * The material_primary_ variants sort as button, nos, nos_pressed, not_enable, so the pressed
     * form of nos sits between nos and not_enable rather than at the end of the group.
     */
    public static final int material_primary_button = 2131231188;
    public static final int material_primary_nos = 2131231189;
    public static final int material_primary_nos_pressed = 2131231190;
    public static final int material_primary_not_enable = 2131231191;
    /**
     * The md_ names sort after material_ because "ma" comes before "md"; within the group each
     * dark variant directly follows its plain name, as with md_btn_selected at 2131231192 and
     * md_btn_selected_dark at 2131231193.
     */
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
     * The notification_ group runs from 2131231266 to 2131231276 with no holes, and
     * notify_panel_notification_icon_bg follows at 2131231277 because "notifi" sorts before
     * "notify".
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
     * The two pay_ fields are four apart, 2131231281 and 2131231285, another spot where ids are
     * not consecutive.
     */
    public static final int pay_ic_check_color = 2131231281;
    public static final int pay_ic_without = 2131231285;
    public static final int pink_round = 2131231290;
    /**
     * The readnote2_ file-type images sort by the word after ic_, giving excel, file, pdf and then
     * txt in that order from 2131231291 upward.
     */
    public static final int readnote2_ic_excel = 2131231291;
    public static final int readnote2_ic_file = 2131231292;
    public static final int readnote2_ic_pdf = 2131231293;
    public static final int readnote2_ic_txt = 2131231294;
    public static final int round_bg_search = 2131231295;
    /**
     * Dark sorts before light again here, so tooltip_frame_dark holds 2131231338 and
     * tooltip_frame_light 2131231339.
     */
    public static final int tooltip_frame_dark = 2131231338;
    public static final int tooltip_frame_light = 2131231339;
    /**
     * Highest value in the class; every other field holds a smaller number, which follows from the
     * ascending order kept from the first field to this one.
     */
    public static final int yellow_round = 2131231380;

    static {
        // Runs once during class initialization, before any code can read the field, so
        // color_picker_swatch always reads 2131230896; because the value is assigned here and not
        // at the declaration, callers pick it up at run time instead of copying it when they are
        // compiled.
        color_picker_swatch = 2131230896;
    }
}
