/*
 * Re-exports string resource ids from R.string as static int constants, one field per resource,
 * each named exactly like the R.string entry it copies and grouped under the headings below.
 * Nothing is computed: each field holds the value of its R field, so callers pass it wherever a
 * string resource id is expected, such as Resources.getString(int). A field is a compile-time
 * constant only if the R field it reads is itself a constant variable; only then can it be inlined
 * into callers or used as a switch case label.
 */
package app.res3;

/**
 * StringIds:资源文件 获取工具
 */

public final class StringIds {

    /**
     * 日期相关
     */
    public static final int mon = R.string.mon;
    /**
     * Together with mon above, the seven day fields run mon through sun in declaration order, so a
     * table filled by reading them in sequence gets that same order.
     */
    public static final int tue = R.string.tue;
    public static final int wed = R.string.wed;
    public static final int thu = R.string.thu;
    public static final int fri = R.string.fri;
    public static final int sat = R.string.sat;
    public static final int sun = R.string.sun;

    /**
     * 时间相关
     */
    public static final int core_just_now = R.string.core_just_now;
    /**
     * These six relative-time fields are independent ids. Choosing which one fits a given elapsed
     * time is left to calling code, so adding a new span means adding both a resource and a field
     * here.
     */
    public static final int core_before_half_hour = R.string.core_before_half_hour;
    public static final int core_before_hour = R.string.core_before_hour;
    public static final int core_before_day = R.string.core_before_day;
    public static final int core_before_month = R.string.core_before_month;
    public static final int core_before_year = R.string.core_before_year;
    /**
     * 习惯
     */
    public static final int main_complete_day_string
            = R.string.main_complete_day_string;
    /**
     * Each multi-line declaration below is still one field copying the R.string entry of the same
     * name; the line break only splits the initializer.
     */
    public static final int continue_day_string
            = R.string.continue_day_string;
    public static final int habit_choose_two_habit_limit
            = R.string.habit_choose_two_habit_limit;
    /**
     * Referencing an R.string name that does not exist is a compile error. Renaming or deleting a
     * habit string resource therefore requires editing the matching field here as well.
     */
    public static final int habit_tip_remind_time
            = R.string.habit_tip_remind_time;
    public static final int habit_tip_named_habit
            = R.string.habit_tip_named_habit;
    public static final int habit_tip_colored_habit
            = R.string.habit_tip_colored_habit;
    public static final int habit_tip_uplift_us
            = R.string.habit_tip_uplift_us;
    public static final int habit_tip_habit_day_time
            = R.string.habit_tip_habit_day_time;

    /**
     * Sibling of habit_tip_habit_day_time above. The two names differ only in day versus week but
     * refer to separate R.string entries.
     */
    public static final int habit_tip_habit_week_time
            = R.string.habit_tip_habit_week_time;
    //活跃度
    public static final int habit_active=R.string.habit_active;

    /**
     * Distinct from main_complete_day_string above. The two names read separate R.string entries
     * and are not interchangeable.
     */
    public static final int habit_complete_string=R.string.habit_complete_string;
    /**
     * 日历相关
     */

    public static final int Day= R.string.Day;
    /**
     * Day, Month and Year keep the capitalised names of their R.string entries. Java names are
     * case-sensitive, so a lower-case reference such as month matches no field here and would not
     * compile.
     */
    public static final int Month= R.string.Month;
    public static final int Year= R.string.Year;
    /**
     * loading
     */
    public static final int loading_content = R.string.loading_content;
    /**
     * external
     */
    public static final int cv_app_name = R.string.cv_app_name;
    /** jar内容
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    /**
     * Each abc_ field that follows is referenced like any other R.string entry. If the build stops
     * providing one of these names, its line here stops compiling.
     */
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    /**
     * The abc_menu_*_shortcut_label fields are nine by name, alt through sym.
     * abc_prepend_shortcut_label after them is a separate entry.
     */
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    /**
     * The five abc_searchview_description_ fields each point to their own entry. abc_search_hint
     * just before them is another name again.
     */
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * app_name follows the abc_ block but is its own entry, separate from cv_app_name above.
     */
    public static final int app_name = R.string.app_name;


    /**
     * The common_ permission fields come first and the per-kind permission_ fields follow. None of
     * them is looked up here; each only copies an id.
     */
    public static final int common_permission_setting_tip=R.string.common_permission_setting_tip;
    public static final int common_permission_suffix= R.string.common_permission_suffix;
    public static final int common_request_permission_cancle= R.string.common_request_permission_cancle;
    public static final int common_request_permission_exit_app= R.string.common_request_permission_exit_app;
    public static final int common_request_permission_title= R.string.common_request_permission_title;
    public static final int common_request_permission_to_setting = R.string.common_request_permission_to_setting;

    /**
     * Three exception_ message ids follow. Which one fits a given failure is decided by the
     * caller.
     */
    public static final int exception_fail_api_msg = R.string.exception_fail_api_msg;
    public static final int exception_fail_net_msg = R.string.exception_fail_net_msg;
    public static final int exception_none_net_msg = R.string.exception_none_net_msg;
    /**
     * The permission fields come in tip and title pairs for audio, calendar read, calendar write,
     * camera, phone and save.
     */
    public static final int permission_audio_tip = R.string.permission_audio_tip;
    public static final int permission_audio_title = R.string.permission_audio_title;
    public static final int permission_calendar_read_tip = R.string.permission_calendar_read_tip;
    public static final int permission_calendar_read_title = R.string.permission_calendar_read_title;
    public static final int permission_calendar_write_tip = R.string.permission_calendar_write_tip;
    public static final int permission_calendar_write_title= R.string.permission_calendar_write_title;
    public static final int permission_camera_tip= R.string.permission_camera_tip;
    public static final int permission_camera_title = R.string.permission_camera_title;
    public static final int permission_phone_tip= R.string.permission_phone_tip;
    public static final int permission_phone_title = R.string.permission_phone_title;

    public static final int permission_save_tip= R.string.permission_save_tip;
    public static final int permission_save_title = R.string.permission_save_title;
    /**
     * Unlike the pairs above, this tip has no matching title field in this class.
     */
    public static final int permission_save_image_tip= R.string.permission_save_image_tip;


    // Search
    public static final int search_menu_title = R.string.search_menu_title;

    // 下拉刷新
    public static final int srl_component_falsify = R.string.srl_component_falsify;
    /**
     * Besides srl_component_falsify, the srl_ fields split into srl_content_empty, a footer group
     * of seven states and a header group of eight.
     */
    public static final int srl_content_empty = R.string.srl_content_empty;
    public static final int srl_footer_failed = R.string.srl_footer_failed;
    public static final int srl_footer_finish = R.string.srl_footer_finish;
    public static final int srl_footer_loading = R.string.srl_footer_loading;
    public static final int srl_footer_nothing = R.string.srl_footer_nothing;
    public static final int srl_footer_pulling = R.string.srl_footer_pulling;
    public static final int srl_footer_refreshing = R.string.srl_footer_refreshing;
    public static final int srl_footer_release = R.string.srl_footer_release;
    /**
     * The header group uses the footer names, but it adds secondary and update and has no
     * counterpart to nothing.
     */
    public static final int srl_header_failed = R.string.srl_header_failed;
    public static final int srl_header_finish = R.string.srl_header_finish;
    public static final int srl_header_loading = R.string.srl_header_loading;
    public static final int srl_header_pulling = R.string.srl_header_pulling;
    public static final int srl_header_refreshing = R.string.srl_header_refreshing;
    public static final int srl_header_release = R.string.srl_header_release;
    public static final int srl_header_secondary = R.string.srl_header_secondary;
    public static final int srl_header_update = R.string.srl_header_update;
    /**
     * Placed after the srl_ block but not part of it; like every field here, it copies its own
     * R.string entry.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

}
