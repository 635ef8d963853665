/*
 * Defines a flat table of named int constants, grouped by name prefix (abc_, compat_, md_,
 * notification_, tooltip_ and a few others), with values that rise with the declaration order.
 * Most are constant variables with inline initializers, so the compiler copies their values into
 * every class that reads them. Eleven md_ entries are instead blank finals assigned once in the
 * static initializer at the end, which makes them ordinary static fields read at run time; their
 * values fill the gaps in the otherwise consecutive md_ run.
 */
package app.activity;

public final class Dimens {

    /**
     * The abc_ entries count up by one from here through abc_text_size_title_material_toolbar with
     * no gaps.
     */
    public final static int abc_action_bar_content_inset_material = 0x7f070004;
    public final static int abc_action_bar_content_inset_with_nav = 0x7f070005;
    public final static int abc_action_bar_default_height_material = 0x7f070006;
    public final static int abc_action_bar_default_padding_end_material = 0x7f070007;
    public final static int abc_action_bar_default_padding_start_material = 0x7f070008;
    public final static int abc_action_bar_elevation_material = 0x7f070009;
    public final static int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
    public final static int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
    public final static int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
    public final static int abc_action_bar_stacked_max_height = 0x7f07000d;
    public final static int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
    public final static int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
    public final static int abc_action_button_min_height_material = 0x7f070011;
    public final static int abc_action_button_min_width_material = 0x7f070012;
    public final static int abc_action_button_min_width_overflow_material = 0x7f070013;
    public final static int abc_alert_dialog_button_bar_height = 0x7f070014;
    public final static int abc_alert_dialog_button_dimen = 0x7f070015;
    public final static int abc_button_inset_horizontal_material = 0x7f070016;
    public final static int abc_button_inset_vertical_material = 0x7f070017;
    public final static int abc_button_padding_horizontal_material = 0x7f070018;
    public final static int abc_button_padding_vertical_material = 0x7f070019;
    public final static int abc_cascading_menus_min_smallest_width = 0x7f07001a;
    public final static int abc_config_prefDialogWidth = 0x7f07001b;
    public final static int abc_control_corner_material = 0x7f07001c;
    public final static int abc_control_inset_material = 0x7f07001d;
    public final static int abc_control_padding_material = 0x7f07001e;
    public final static int abc_dialog_corner_radius_material = 0x7f07001f;
    public final static int abc_dialog_fixed_height_major = 0x7f070020;
    public final static int abc_dialog_fixed_height_minor = 0x7f070021;
    public final static int abc_dialog_fixed_width_major = 0x7f070022;
    public final static int abc_dialog_fixed_width_minor = 0x7f070023;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public final static int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public final static int abc_dialog_min_width_major = 0x7f070026;
    public final static int abc_dialog_min_width_minor = 0x7f070027;
    public final static int abc_dialog_padding_material = 0x7f070028;
    public final static int abc_dialog_padding_top_material = 0x7f070029;
    public final static int abc_dialog_title_divider_material = 0x7f07002a;
    public final static int abc_disabled_alpha_material_dark = 0x7f07002b;
    public final static int abc_disabled_alpha_material_light = 0x7f07002c;
    public final static int abc_dropdownitem_icon_width = 0x7f07002d;
    public final static int abc_dropdownitem_text_padding_left = 0x7f07002e;
    public final static int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public final static int abc_edit_text_inset_bottom_material = 0x7f070030;
    public final static int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public final static int abc_edit_text_inset_top_material = 0x7f070032;
    public final static int abc_floating_window_z = 0x7f070033;
    public final static int abc_list_item_height_large_material = 0x7f070034;
    public final static int abc_list_item_height_material = 0x7f070035;
    public final static int abc_list_item_height_small_material = 0x7f070036;
    public final static int abc_list_item_padding_horizontal_material = 0x7f070037;
    public final static int abc_panel_menu_list_width = 0x7f070038;
    public final static int abc_progress_bar_height_material = 0x7f070039;
    public final static int abc_search_view_preferred_height = 0x7f07003a;
    public final static int abc_search_view_preferred_width = 0x7f07003b;
    public final static int abc_seekbar_track_background_height_material = 0x7f07003c;
    public final static int abc_seekbar_track_progress_height_material = 0x7f07003d;
    public final static int abc_select_dialog_padding_start_material = 0x7f07003e;
    public final static int abc_switch_padding = 0x7f07003f;
    public final static int abc_text_size_body_1_material = 0x7f070040;
    public final static int abc_text_size_body_2_material = 0x7f070041;
    public final static int abc_text_size_button_material = 0x7f070042;
    public final static int abc_text_size_caption_material = 0x7f070043;
    public final static int abc_text_size_display_1_material = 0x7f070044;
    public final static int abc_text_size_display_2_material = 0x7f070045;
    public final static int abc_text_size_display_3_material = 0x7f070046;
    public final static int abc_text_size_display_4_material = 0x7f070047;
    public final static int abc_text_size_headline_material = 0x7f070048;
    public final static int abc_text_size_large_material = 0x7f070049;
    public final static int abc_text_size_medium_material = 0x7f07004a;
    public final static int abc_text_size_menu_header_material = 0x7f07004b;
    public final static int abc_text_size_menu_material = 0x7f07004c;
    public final static int abc_text_size_small_material = 0x7f07004d;
    public final static int abc_text_size_subhead_material = 0x7f07004e;
    public final static int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
    public final static int abc_text_size_title_material = 0x7f070050;
    public final static int abc_text_size_title_material_toolbar = 0x7f070051;
    /**
     * Numbering jumps after the abc_ run; circular_progress_border stands alone just before the
     * compat_ entries, with one value skipped between them.
     */
    public final static int circular_progress_border = 0x7f0700d8;
    public final static int compat_button_inset_horizontal_material = 0x7f0700da;
    public final static int compat_button_inset_vertical_material = 0x7f0700db;
    public final static int compat_button_padding_horizontal_material = 0x7f0700dc;
    public final static int compat_button_padding_vertical_material = 0x7f0700dd;
    public final static int compat_control_corner_material = 0x7f0700de;
    public final static int compat_notification_large_icon_max_height = 0x7f0700df;
    public final static int compat_notification_large_icon_max_width = 0x7f0700e0;
    /**
     * From here to the item_touch_helper_ entries the values rise in short consecutive runs, one
     * per name prefix, with small gaps between runs.
     */
    public final static int disabled_alpha_material_dark = 0x7f070118;
    public final static int disabled_alpha_material_light = 0x7f070119;
    public final static int fastscroll_default_thickness = 0x7f07011b;
    public final static int fastscroll_margin = 0x7f07011c;
    public final static int fastscroll_minimum_range = 0x7f07011d;
    public final static int highlight_alpha_material_colored = 0x7f070120;
    public final static int highlight_alpha_material_dark = 0x7f070121;
    public final static int highlight_alpha_material_light = 0x7f070122;
    public final static int hint_alpha_material_dark = 0x7f070123;
    public final static int hint_alpha_material_light = 0x7f070124;
    public final static int hint_pressed_alpha_material_dark = 0x7f070125;
    public final static int hint_pressed_alpha_material_light = 0x7f070126;
    public final static int item_touch_helper_max_drag_scroll_per_frame = 0x7f07012a;
    public final static int item_touch_helper_swipe_escape_max_velocity = 0x7f07012b;
    public final static int item_touch_helper_swipe_escape_velocity = 0x7f07012c;
    /**
     * The md_ run from here to md_title_textsize is consecutive only once the static block's
     * values are counted: md_button_height, for example, takes the value between
     * md_button_frame_vertical_padding and md_button_inset_horizontal.
     */
    public final static int md_action_corner_radius = 0x7f070132;


    /**
     * Declared without an initializer, so it is not a constant variable: callers read the field at
     * run time, and it cannot appear as a switch case label or an annotation element value.
     */
    public final static int md_bg_corner_radius;

    /**
     * The compiler requires the static block to assign this blank final exactly once, so dropping
     * or duplicating its assignment fails compilation.
     */
    public final static int md_button_frame_vertical_padding;


    /**
     * Blank final whose static-block value sits numerically between the inline values of its
     * neighbours.
     */
    public final static int md_button_height;
    /**
     * Inline constant: a class compiled against Dimens holds its own copy of this value, so
     * changing it here reaches callers only once they are recompiled, unlike the blank finals
     * around it.
     */
    public final static int md_button_inset_horizontal = 0x7f070136;
    public final static int md_button_inset_vertical = 0x7f070137;
    public final static int md_button_min_width = 0x7f070138;

    /**
     * Reading this blank final from another class first triggers Dimens's class initialization, so
     * callers see the assigned value rather than the default 0.
     */
    public final static int md_button_padding_frame_side;
    public final static int md_button_padding_horizontal = 0x7f07013a;
    public final static int md_button_padding_horizontal_internalexternal = 0x7f07013b;
    public final static int md_button_padding_vertical = 0x7f07013c;
    public final static int md_button_textpadding_horizontal = 0x7f07013d;
    public final static int md_button_textsize = 0x7f07013e;

    /**
     * Both md_content_padding_ entries are blank finals while md_content_textsize after them is
     * inline, so a switch may use md_content_textsize as a case label but not these two.
     */
    public final static int md_content_padding_bottom;
    public final static int md_content_padding_top;
    public final static int md_content_textsize = 0x7f070141;

    /**
     * md_dialog_frame_margin and md_divider_height are blank finals given consecutive values in
     * the static block.
     */
    public final static int md_dialog_frame_margin;
    public final static int md_divider_height;


    public final static int md_icon_margin = 0x7f070144;

    /**
     * Blank final placed between two inline md_ constants; its static-block value continues their
     * sequence.
     */
    public final static int md_icon_max_size;
    public final static int md_listitem_control_margin = 0x7f070146;
    public final static int md_listitem_height = 0x7f070147;
    public final static int md_listitem_margin_left = 0x7f070148;
    public final static int md_listitem_textsize = 0x7f070149;
    public final static int md_listitem_vertical_margin = 0x7f07014a;
    public final static int md_listitem_vertical_margin_choice = 0x7f07014b;

    /**
     * Blank final whose static-block value is one below md_notitle_vertical_padding's.
     */
    public final static int md_neutral_button_margin;

    /**
     * Blank final, while its neighbour md_notitle_vertical_padding_more is inline; both look alike
     * at use sites, but only the inline one is resolved at compile time.
     */
    public final static int md_notitle_vertical_padding;
    public final static int md_notitle_vertical_padding_more = 0x7f07014e;
    public final static int md_simplelistitem_padding_top = 0x7f07014f;
    public final static int md_title_frame_margin_bottom = 0x7f070150;
    public final static int md_title_frame_margin_bottom_less = 0x7f070151;
    public final static int md_title_textsize = 0x7f070152;
    /**
     * The notification_ entries form one consecutive run, starting well above the md_ values.
     */
    public final static int notification_action_icon_size = 0x7f0701ee;
    public final static int notification_action_text_size = 0x7f0701ef;
    public final static int notification_big_circle_margin = 0x7f0701f0;
    public final static int notification_content_margin_start = 0x7f0701f1;
    public final static int notification_large_icon_height = 0x7f0701f2;
    public final static int notification_large_icon_width = 0x7f0701f3;
    public final static int notification_main_column_padding_top = 0x7f0701f4;
    public final static int notification_media_narrow_margin = 0x7f0701f5;
    public final static int notification_right_icon_size = 0x7f0701f6;
    public final static int notification_right_side_padding_top = 0x7f0701f7;
    public final static int notification_small_icon_background_padding = 0x7f0701f8;
    public final static int notification_small_icon_size_as_large = 0x7f0701f9;
    public final static int notification_subtext_size = 0x7f0701fa;
    public final static int notification_top_pad = 0x7f0701fb;
    public final static int notification_top_pad_large_text = 0x7f0701fc;
    /**
     * The tooltip_ entries close the table as another consecutive run holding the highest values
     * declared.
     */
    public final static int tooltip_corner_radius = 0x7f07023f;
    public final static int tooltip_horizontal_padding = 0x7f070240;
    public final static int tooltip_margin = 0x7f070241;
    public final static int tooltip_precise_anchor_extra_offset = 0x7f070242;
    public final static int tooltip_precise_anchor_threshold = 0x7f070243;
    public final static int tooltip_vertical_padding = 0x7f070244;
    public final static int tooltip_y_offset_non_touch = 0x7f070245;
    public final static int tooltip_y_offset_touch = 0x7f070246;

    static {
        // These assignments run once, when Dimens is initialized; none reads another field, so
        // reordering the lines would not change any value.
        md_bg_corner_radius = 0x7f070133;
        md_button_frame_vertical_padding = 0x7f070134;
        md_button_height = 0x7f070135;
        md_button_padding_frame_side = 0x7f070139;
        md_content_padding_bottom = 0x7f07013f;
        md_content_padding_top = 0x7f070140;
        md_dialog_frame_margin = 0x7f070142;
        md_divider_height = 0x7f070143;
        md_icon_max_size = 0x7f070145;
        md_neutral_button_margin = 0x7f07014c;
        // Last of the eleven blank-final assignments; each blank final above must be set in this
        // block, and no code outside it may assign them.
        md_notitle_vertical_padding = 0x7f07014d;
    }
}
