package com.pritedor.module.todo;

/**
 * Every field is a static final int set from a constant expression, so Java inlines each value
 * into the classes that read it. Changing a value here therefore takes effect only in code
 * compiled again against the new value.
 */
public final class ResourceStringIds {
    /**
     * Fields run in ascending value order, which makes a wrong or repeated value easy to spot when
     * the list is compared against the resource table.
     */
    public static final int Day = 0x7f110000;
    public static final int Month = 0x7f110001;
    public static final int Year = 0x7f110002;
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
     * The values are not contiguous: abc_toolbar_collapse_description is 0x7f11001d and app_name
     * jumps to 0x7f110024. No id may be computed by adding an offset to a neighbouring one; each
     * must be named directly.
     */
    public static final int app_name = 0x7f110024;
    public static final int appbar_scrolling_view_behavior = 0x7f110025;
    public static final int bottom_sheet_behavior = 0x7f110026;
    public static final int character_counter_content_description = 0x7f110030;
    public static final int character_counter_overflowed_content_description = 0x7f110031;
    public static final int character_counter_pattern = 0x7f110032;
    public static final int chip_text = 0x7f110033;
    public static final int clear_text_end_icon_content_description = 0x7f110034;
    /**
     * The common_permission_* and permission_* ids come in title/tip pairs per permission kind,
     * with permission_save_image_tip as the one tip that has no matching title.
     */
    public static final int common_permission_setting_tip = 0x7f110035;
    public static final int common_permission_suffix = 0x7f110036;
    public static final int common_request_permission_cancle = 0x7f110037;
    public static final int common_request_permission_exit_app = 0x7f110038;
    public static final int common_request_permission_title = 0x7f110039;
    public static final int common_request_permission_to_setting = 0x7f11003a;
    public static final int core_before_day = 0x7f11003c;
    public static final int core_before_half_hour = 0x7f11003d;
    public static final int core_before_hour = 0x7f11003e;
    public static final int core_before_month = 0x7f11003f;
    public static final int core_before_year = 0x7f110040;
    public static final int core_just_now = 0x7f110041;
    public static final int cv_app_name = 0x7f110042;
    public static final int error_icon_content_description = 0x7f110045;
    public static final int exception_fail_api_msg = 0x7f11004e;
    public static final int exception_fail_net_msg = 0x7f11004f;
    public static final int exception_none_net_msg = 0x7f110050;
    public static final int exposed_dropdown_menu_content_description = 0x7f110051;
    public static final int fab_transformation_scrim_behavior = 0x7f110052;
    public static final int fab_transformation_sheet_behavior = 0x7f110053;
    public static final int fri = 0x7f110054;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11005e;
    public static final int icon_content_description = 0x7f110062;
    public static final int loading_content = 0x7f110063;
    public static final int mon = 0x7f110087;
    public static final int mtrl_badge_numberless_content_description = 0x7f110088;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110089;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11008a;
    public static final int mtrl_picker_a11y_next_month = 0x7f11008b;
    public static final int mtrl_picker_a11y_prev_month = 0x7f11008c;
    public static final int mtrl_picker_announce_current_selection = 0x7f11008d;
    public static final int mtrl_picker_cancel = 0x7f11008e;
    public static final int mtrl_picker_confirm = 0x7f11008f;
    public static final int mtrl_picker_date_header_selected = 0x7f110090;
    public static final int mtrl_picker_date_header_title = 0x7f110091;
    public static final int mtrl_picker_date_header_unselected = 0x7f110092;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110093;
    public static final int mtrl_picker_invalid_format = 0x7f110094;
    public static final int mtrl_picker_invalid_format_example = 0x7f110095;
    public static final int mtrl_picker_invalid_format_use = 0x7f110096;
    public static final int mtrl_picker_invalid_range = 0x7f110097;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110098;
    public static final int mtrl_picker_out_of_range = 0x7f110099;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f11009a;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f11009b;
    public static final int mtrl_picker_range_header_selected = 0x7f11009c;
    public static final int mtrl_picker_range_header_title = 0x7f11009d;
    public static final int mtrl_picker_range_header_unselected = 0x7f11009e;
    public static final int mtrl_picker_save = 0x7f11009f;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1100a0;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100a1;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100a2;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100a3;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100a4;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100a5;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100a6;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100a7;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100a8;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100a9;
    public static final int password_toggle_content_description = 0x7f1100aa;
    public static final int path_password_eye = 0x7f1100ab;
    public static final int path_password_eye_mask_strike_through = 0x7f1100ac;
    public static final int path_password_eye_mask_visible = 0x7f1100ad;
    public static final int path_password_strike_through = 0x7f1100ae;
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
    public static final int sat = 0x7f1100cf;
    public static final int search_menu_title = 0x7f1100d0;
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
    public static final int todo_action_complite_group = 0x7f1100e7;
    public static final int todo_action_copy = 0x7f1100e8;
    public static final int todo_action_hide_done = 0x7f1100e9;
    public static final int todo_action_history = 0x7f1100ea;
    public static final int todo_action_share = 0x7f1100eb;
    /**
     * Each hint id is resolved with getString and passed as the hint text of the matching
     * number-input dialog. The dialog's prefilled value comes from the stored setting, so the hint
     * shows only once the field is cleared.
     */
    public static final int todo_dialog_big_break_duration_hint = 0x7f1100ec;
    /**
     * Hint for the sessions-until-big-break dialog; the name is used exactly as it stands by the
     * fragment.
     */
    public static final int todo_dialog_btomato_work_sessions_until_big_break_hint = 0x7f1100ed;
    public static final int todo_dialog_small_break_duration_hint = 0x7f1100ee;
    public static final int todo_dialog_work_session_duration_hint = 0x7f1100ef;
    /**
     * Summary template for the sessions-until-big-break row. It is formatted with the stored count
     * as its only argument, so a stored 4 fills the template with 4.
     */
    public static final int todo_format_count = 0x7f1100f0;
    /**
     * Shared summary template for all three duration rows (work session, small break, big break).
     * It is formatted with the stored minute count as its only argument, so a stored work session
     * of 25 becomes the template filled with 25.
     */
    public static final int todo_format_minite_time = 0x7f1100f1;
    public static final int todo_menu_todo_calendar = 0x7f1100f2;
    public static final int todo_pf_tomato_big_session_duration = 0x7f1100f3;
    public static final int todo_pf_tomato_small_break_duration = 0x7f1100f4;
    public static final int todo_pf_tomato_work_session_duration = 0x7f1100f5;
    public static final int todo_pf_tomato_work_sessions_until_big_break = 0x7f1100f6;
    /**
     * Dialog titles, passed as ids straight to the MaterialDialog builder's title call rather than
     * resolved first with getString.
     */
    public static final int todo_tomato_big_break_duration = 0x7f1100f7;
    public static final int todo_tomato_small_break_duration = 0x7f1100f8;
    public static final int todo_tomato_work_session_duration = 0x7f1100f9;
    public static final int todo_tomato_work_sessions_until_big_break = 0x7f1100fa;
    public static final int tue = 0x7f1100fb;
    /**
     * wed sits at 0x7f110108, well past tue at 0x7f1100fb, so the weekday ids do not form a run
     * that could be indexed by day number.
     */
    public static final int wed = 0x7f110108;
}
