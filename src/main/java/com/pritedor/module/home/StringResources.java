/*
 * Collects named int constants in a final class, one public static final field per text entry,
 * with no methods. The declarations run in ASCII order of their names, capitals first, and each
 * value is greater than the one declared before it, counting home_idea_tip at the value its static
 * block assigns. Every field except home_idea_tip is a compile-time constant, so any class that
 * reads one has the number copied in when that class is compiled. home_idea_tip is assigned at
 * class initialisation and is read from this class at run time.
 */
package com.pritedor.module.home;

/**
 * final stops subclassing; everything here is static, so callers read the fields through the class
 * name and need no instance.
 */
public final class StringResources {
    /**
     * Day, Month and Year come first because upper-case letters sort before lower-case ones, and
     * they hold the three lowest values, 2131820544 to 2131820546.
     */
    public static final int Day = 2131820544;
    public static final int Month = 2131820545;
    public static final int Year = 2131820546;
    /**
     * The abc_ group is one unbroken run: its 27 names take 2131820547 through 2131820573, each
     * one higher than the last.
     */
    public static final int abc_action_bar_home_description = 2131820547;
    public static final int abc_action_bar_up_description = 2131820548;
    public static final int abc_action_menu_overflow_description = 2131820549;
    public static final int abc_action_mode_done = 2131820550;
    public static final int abc_activity_chooser_view_see_all = 2131820551;
    public static final int abc_activitychooserview_choose_application = 2131820552;
    public static final int abc_capital_off = 2131820553;
    public static final int abc_capital_on = 2131820554;
    public static final int abc_menu_alt_shortcut_label = 2131820555;
    public static final int abc_menu_ctrl_shortcut_label = 2131820556;
    public static final int abc_menu_delete_shortcut_label = 2131820557;
    public static final int abc_menu_enter_shortcut_label = 2131820558;
    public static final int abc_menu_function_shortcut_label = 2131820559;
    public static final int abc_menu_meta_shortcut_label = 2131820560;
    public static final int abc_menu_shift_shortcut_label = 2131820561;
    public static final int abc_menu_space_shortcut_label = 2131820562;
    public static final int abc_menu_sym_shortcut_label = 2131820563;
    public static final int abc_prepend_shortcut_label = 2131820564;
    public static final int abc_search_hint = 2131820565;
    public static final int abc_searchview_description_clear = 2131820566;
    public static final int abc_searchview_description_query = 2131820567;
    public static final int abc_searchview_description_search = 2131820568;
    public static final int abc_searchview_description_submit = 2131820569;
    public static final int abc_searchview_description_voice = 2131820570;
    public static final int abc_shareactionprovider_share_with = 2131820571;
    public static final int abc_shareactionprovider_share_with_application = 2131820572;
    public static final int abc_toolbar_collapse_description = 2131820573;
    /**
     * The numbering jumps here from 2131820573 to 2131820580, so values are unique and rising but
     * not contiguous; never derive one constant from another by adding an offset.
     */
    public static final int app_name = 2131820580;
    public static final int appbar_scrolling_view_behavior = 2131820581;
    public static final int bottom_sheet_behavior = 2131820582;
    /**
     * Another jump: bottom_sheet_behavior ends at 2131820582 and this group resumes at 2131820592.
     */
    public static final int character_counter_content_description = 2131820592;
    public static final int character_counter_overflowed_content_description = 2131820593;
    public static final int character_counter_pattern = 2131820594;
    public static final int chip_text = 2131820595;
    public static final int clear_text_end_icon_content_description = 2131820596;
    /**
     * The six common_ entries take consecutive values 2131820597 to 2131820602, so
     * common_permission_* sorts and numbers ahead of common_request_permission_*.
     */
    public static final int common_permission_setting_tip = 2131820597;
    public static final int common_permission_suffix = 2131820598;
    public static final int common_request_permission_cancle = 2131820599;
    public static final int common_request_permission_exit_app = 2131820600;
    public static final int common_request_permission_title = 2131820601;
    public static final int common_request_permission_to_setting = 2131820602;
    /**
     * The core_ run starts at 2131820604, one above the last common_ value plus a skipped
     * 2131820603, and its six entries rise by one up to 2131820609.
     */
    public static final int core_before_day = 2131820604;
    public static final int core_before_half_hour = 2131820605;
    public static final int core_before_hour = 2131820606;
    public static final int core_before_month = 2131820607;
    public static final int core_before_year = 2131820608;
    public static final int core_just_now = 2131820609;
    public static final int cv_app_name = 2131820610;
    public static final int error_icon_content_description = 2131820613;
    /**
     * The exception_ entries take 2131820622 to 2131820624, nine above
     * error_icon_content_description at 2131820613.
     */
    public static final int exception_fail_api_msg = 2131820622;
    public static final int exception_fail_net_msg = 2131820623;
    public static final int exception_none_net_msg = 2131820624;
    public static final int exposed_dropdown_menu_content_description = 2131820625;
    public static final int fab_transformation_scrim_behavior = 2131820626;
    public static final int fab_transformation_sheet_behavior = 2131820627;
    /**
     * The weekday names are not grouped; each sits at its alphabetical place, so fri, mon, sat,
     * sun, thu, tue and wed hold unrelated values, from 2131820628 for fri to 2131820808 for wed.
     */
    public static final int fri = 2131820628;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820638;
    /**
     * This field has no initializer and is set in the static block, which makes it a blank final
     * rather than a constant expression. It is therefore not copied into other classes at compile
     * time, and it cannot be used as a switch case label or an annotation value. Its value,
     * 2131820639, still keeps the rising order between 2131820638 and 2131820640.
     */
    public static final int home_idea_tip;
    public static final int home_title_jewelbox = 2131820640;
    public static final int home_title_laboratory = 2131820641;
    public static final int icon_content_description = 2131820642;
    public static final int loading_content = 2131820643;
    /**
     * mon follows loading_content (2131820643) at 2131820679, skipping the 35 values between them.
     */
    public static final int mon = 2131820679;
    /**
     * The mtrl_ run is contiguous: 34 names from 2131820680 to 2131820713.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820680;
    public static final int mtrl_chip_close_icon_content_description = 2131820681;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820682;
    public static final int mtrl_picker_a11y_next_month = 2131820683;
    public static final int mtrl_picker_a11y_prev_month = 2131820684;
    public static final int mtrl_picker_announce_current_selection = 2131820685;
    public static final int mtrl_picker_cancel = 2131820686;
    public static final int mtrl_picker_confirm = 2131820687;
    public static final int mtrl_picker_date_header_selected = 2131820688;
    public static final int mtrl_picker_date_header_title = 2131820689;
    public static final int mtrl_picker_date_header_unselected = 2131820690;
    public static final int mtrl_picker_day_of_week_column_header = 2131820691;
    public static final int mtrl_picker_invalid_format = 2131820692;
    public static final int mtrl_picker_invalid_format_example = 2131820693;
    public static final int mtrl_picker_invalid_format_use = 2131820694;
    public static final int mtrl_picker_invalid_range = 2131820695;
    public static final int mtrl_picker_navigate_to_year_description = 2131820696;
    public static final int mtrl_picker_out_of_range = 2131820697;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820698;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820699;
    public static final int mtrl_picker_range_header_selected = 2131820700;
    public static final int mtrl_picker_range_header_title = 2131820701;
    public static final int mtrl_picker_range_header_unselected = 2131820702;
    public static final int mtrl_picker_save = 2131820703;
    public static final int mtrl_picker_text_input_date_hint = 2131820704;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820705;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820706;
    public static final int mtrl_picker_text_input_day_abbr = 2131820707;
    public static final int mtrl_picker_text_input_month_abbr = 2131820708;
    public static final int mtrl_picker_text_input_year_abbr = 2131820709;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820710;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820711;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820712;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820713;
    public static final int password_toggle_content_description = 2131820714;
    /**
     * The four path_password_ entries take 2131820715 to 2131820718, in name order.
     */
    public static final int path_password_eye = 2131820715;
    public static final int path_password_eye_mask_strike_through = 2131820716;
    public static final int path_password_eye_mask_visible = 2131820717;
    public static final int path_password_strike_through = 2131820718;
    /**
     * The permission_ entries pair a _tip with a _title for each topic. The exception is save,
     * which has permission_save_image_tip, permission_save_tip and permission_save_title. Together
     * they span 2131820719 to 2131820731.
     */
    public static final int permission_audio_tip = 2131820719;
    public static final int permission_audio_title = 2131820720;
    public static final int permission_calendar_read_tip = 2131820721;
    public static final int permission_calendar_read_title = 2131820722;
    public static final int permission_calendar_write_tip = 2131820723;
    public static final int permission_calendar_write_title = 2131820724;
    public static final int permission_camera_tip = 2131820725;
    public static final int permission_camera_title = 2131820726;
    public static final int permission_phone_tip = 2131820727;
    public static final int permission_phone_title = 2131820728;
    public static final int permission_save_image_tip = 2131820729;
    public static final int permission_save_tip = 2131820730;
    public static final int permission_save_title = 2131820731;
    /**
     * The readnote2_ entries resume at 2131820741 and run one by one to 2131820750.
     */
    public static final int readnote2_agree = 2131820741;
    public static final int readnote2_and = 2131820742;
    public static final int readnote2_jump = 2131820743;
    public static final int readnote2_no_result = 2131820744;
    public static final int readnote2_notagree = 2131820745;
    public static final int readnote2_privacy_agreement = 2131820746;
    public static final int readnote2_tip_title = 2131820747;
    public static final int readnote2_user_agreement = 2131820748;
    public static final int readnote2_user_agreement_tip = 2131820749;
    public static final int readnote2_you_can_read = 2131820750;
    public static final int sat = 2131820751;
    public static final int search_menu_title = 2131820752;
    /**
     * The srl_ run holds 17 names, 2131820755 to 2131820771: two srl_co* entries, seven footer
     * states and eight header states.
     */
    public static final int srl_component_falsify = 2131820755;
    public static final int srl_content_empty = 2131820756;
    public static final int srl_footer_failed = 2131820757;
    public static final int srl_footer_finish = 2131820758;
    public static final int srl_footer_loading = 2131820759;
    public static final int srl_footer_nothing = 2131820760;
    public static final int srl_footer_pulling = 2131820761;
    public static final int srl_footer_refreshing = 2131820762;
    public static final int srl_footer_release = 2131820763;
    public static final int srl_header_failed = 2131820764;
    public static final int srl_header_finish = 2131820765;
    public static final int srl_header_loading = 2131820766;
    public static final int srl_header_pulling = 2131820767;
    public static final int srl_header_refreshing = 2131820768;
    public static final int srl_header_release = 2131820769;
    public static final int srl_header_secondary = 2131820770;
    public static final int srl_header_update = 2131820771;
    public static final int status_bar_notification_info_overflow = 2131820772;
    public static final int sun = 2131820773;
    public static final int thu = 2131820774;
    /**
     * tue jumps to 2131820795 from thu at 2131820774, because it sits at its alphabetical place
     * rather than next to the other weekdays.
     */
    public static final int tue = 2131820795;
    public static final int wed = 2131820808;

    static {
        // Runs once when the class is initialised, before any code can read home_idea_tip. Java
        // requires a blank final static to be assigned exactly once here, so removing this line or
        // adding a second assignment would not compile.
        home_idea_tip = 2131820639;
    }
}
