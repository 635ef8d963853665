/*
 * Integer identifiers for user-facing strings, held as static final constants and grouped by name
 * prefix, so callers can pass these ints wherever text is looked up by identifier. Values rise in
 * declaration order, are consecutive within each prefix group and leave gaps between groups.
 */
package app.res2;

/**
 * As compile-time constants, these values are copied into every class that reads them, so a change
 * here reaches those callers only when they are recompiled as well.
 */
public final class StringResources {
    /**
     * The 27 abc_ entries run consecutively from 2131820547 to 2131820573, each one above the
     * last.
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
     * app_name stands alone, seven above the last abc_ value.
     */
    public static final int app_name = 2131820580;
    /**
     * The six common_ entries are consecutive, from 2131820597 to 2131820602, and core_ resumes
     * two above them.
     */
    public static final int common_permission_setting_tip = 2131820597;
    public static final int common_permission_suffix = 2131820598;
    public static final int common_request_permission_cancle = 2131820599;
    public static final int common_request_permission_exit_app = 2131820600;
    public static final int common_request_permission_title = 2131820601;
    public static final int common_request_permission_to_setting = 2131820602;
    /**
     * Six core_ entries, from 2131820604 to 2131820609, are consecutive and in alphabetical order
     * by name.
     */
    public static final int core_before_day = 2131820604;
    public static final int core_before_half_hour = 2131820605;
    public static final int core_before_hour = 2131820606;
    public static final int core_before_month = 2131820607;
    public static final int core_before_year = 2131820608;
    public static final int core_just_now = 2131820609;
    /**
     * Three exception_ entries, from 2131820622 to 2131820624.
     */
    public static final int exception_fail_api_msg = 2131820622;
    public static final int exception_fail_net_msg = 2131820623;
    public static final int exception_none_net_msg = 2131820624;
    /**
     * Thirteen permission_ entries span 2131820719 to 2131820731, and most come as adjacent _tip
     * and _title pairs for the same name.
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
    /**
     * permission_save_image_tip is the only permission_ tip without a matching title, and it sits
     * between the _phone pair and permission_save_tip.
     */
    public static final int permission_save_image_tip = 2131820729;
    public static final int permission_save_tip = 2131820730;
    public static final int permission_save_title = 2131820731;
    /**
     * The last two constants belong to no group, lying 21 and 20 above the values before them.
     */
    public static final int search_menu_title = 2131820752;
    public static final int status_bar_notification_info_overflow = 2131820772;
}
