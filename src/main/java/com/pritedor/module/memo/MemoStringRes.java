/*
 * Maps names to fixed int values that other code uses instead of raw numbers; MemoWidgetConfigure,
 * for one, reads a view tag with memo_id as its key. Every field is static final and set from a
 * literal, so javac copies the value into each class that reads it, and a changed value reaches
 * only the callers that are recompiled. The values are all distinct and rise in the same order as
 * the declarations, with gaps between some neighbours.
 */
package com.pritedor.module.memo;

/**
 * Final and without instance fields, so nothing here carries state; members are read through the
 * class name, as in MemoStringRes.memo_id.
 */
public final class MemoStringRes {
  /**
   * Upper-case names sort first, which is why Day, Month and Year open the class and hold the
   * lowest values, 2131820544 to 2131820546.
   */
  public static final int Day=2131820544;

  public static final int Month=2131820545;

  public static final int Year=2131820546;

  public static final int abc_action_bar_home_description=2131820547;

  public static final int abc_action_bar_up_description=2131820548;

  public static final int abc_action_menu_overflow_description=2131820549;

  public static final int abc_action_mode_done=2131820550;

  public static final int abc_activity_chooser_view_see_all=2131820551;

  public static final int abc_activitychooserview_choose_application=2131820552;

  public static final int abc_capital_off=2131820553;

  public static final int abc_capital_on=2131820554;

  public static final int abc_menu_alt_shortcut_label=2131820555;

  public static final int abc_menu_ctrl_shortcut_label=2131820556;

  public static final int abc_menu_delete_shortcut_label=2131820557;

  public static final int abc_menu_enter_shortcut_label=2131820558;

  public static final int abc_menu_function_shortcut_label=2131820559;

  public static final int abc_menu_meta_shortcut_label=2131820560;

  public static final int abc_menu_shift_shortcut_label=2131820561;

  public static final int abc_menu_space_shortcut_label=2131820562;

  public static final int abc_menu_sym_shortcut_label=2131820563;

  public static final int abc_prepend_shortcut_label=2131820564;

  public static final int abc_search_hint=2131820565;

  public static final int abc_searchview_description_clear=2131820566;

  public static final int abc_searchview_description_query=2131820567;

  public static final int abc_searchview_description_search=2131820568;

  public static final int abc_searchview_description_submit=2131820569;

  public static final int abc_searchview_description_voice=2131820570;

  public static final int abc_shareactionprovider_share_with=2131820571;

  public static final int abc_shareactionprovider_share_with_application=2131820572;

  public static final int abc_toolbar_collapse_description=2131820573;

  /**
   * abc_toolbar_collapse_description is 2131820573 and app_name is 2131820580, so numbers are
   * skipped between neighbours, and no constant can be reached by adding an offset to another.
   */
  public static final int app_name=2131820580;

  public static final int appbar_scrolling_view_behavior=2131820581;

  public static final int bottom_sheet_behavior=2131820582;

  public static final int camera_permission_required=2131820591;

  public static final int character_counter_content_description=2131820592;

  public static final int character_counter_overflowed_content_description=2131820593;

  public static final int character_counter_pattern=2131820594;

  public static final int chip_text=2131820595;

  public static final int clear_text_end_icon_content_description=2131820596;

  public static final int common_permission_setting_tip=2131820597;

  public static final int common_permission_suffix=2131820598;

  public static final int common_request_permission_cancle=2131820599;

  public static final int common_request_permission_exit_app=2131820600;

  public static final int common_request_permission_title=2131820601;

  public static final int common_request_permission_to_setting=2131820602;

  /**
   * The core_before_* and core_just_now values run from 2131820604 to 2131820609 in name order
   * (day, half_hour, hour, month, year), not by length of time. Adding 1 to core_before_half_hour
   * gives core_before_hour, but adding 1 to core_before_day gives core_before_half_hour, so each
   * one has to be picked by name.
   */
  public static final int core_before_day=2131820604;

  public static final int core_before_half_hour=2131820605;

  public static final int core_before_hour=2131820606;

  public static final int core_before_month=2131820607;

  public static final int core_before_year=2131820608;

  public static final int core_just_now=2131820609;

  public static final int cv_app_name=2131820610;

  public static final int error_icon_content_description=2131820613;

  public static final int exception_fail_api_msg=2131820622;

  public static final int exception_fail_net_msg=2131820623;

  public static final int exception_none_net_msg=2131820624;

  public static final int exposed_dropdown_menu_content_description=2131820625;

  public static final int fab_transformation_scrim_behavior=2131820626;

  public static final int fab_transformation_sheet_behavior=2131820627;

  /**
   * The weekday constants are spread out in name order: fri 2131820628, mon 2131820679, sat
   * 2131820751, sun 2131820773, thu 2131820774, tue 2131820795, wed 2131820808. A table of days
   * must list all seven explicitly rather than step from one to the next.
   */
  public static final int fri=2131820628;

  public static final int hide_bottom_view_on_scroll_behavior=2131820638;

  public static final int icon_content_description=2131820642;

  public static final int loading_content=2131820643;

  /**
   * The memo_action_* values form the consecutive run 2131820645 to 2131820651, one per action
   * name, and none is shared with another constant.
   */
  public static final int memo_action_color=2131820645;

  public static final int memo_action_copy=2131820646;

  public static final int memo_action_delete=2131820647;

  public static final int memo_action_merge=2131820648;

  public static final int memo_action_share=2131820649;

  public static final int memo_action_trash=2131820650;

  public static final int memo_action_uptop=2131820651;

  /**
   * memo_characters_no_spaces (2131820652) and memo_characters_without_spaces (2131820653) are
   * separate values despite their similar names, so one cannot stand in for the other.
   */
  public static final int memo_characters_no_spaces=2131820652;

  public static final int memo_characters_without_spaces=2131820653;

  public static final int memo_data=2131820654;

  public static final int memo_delete_all_confirm=2131820655;

  public static final int memo_delete_cancel=2131820656;

  public static final int memo_delete_confirm=2131820657;

  public static final int memo_delete_select_item=2131820658;

  public static final int memo_delete_select_nothing=2131820659;

  public static final int memo_delete_sure=2131820660;

  public static final int memo_delete_title=2131820661;

  public static final int memo_edit_memo=2131820662;

  public static final int memo_first=2131820663;

  public static final int memo_give_up_cancel=2131820664;

  public static final int memo_give_up_edit=2131820665;

  public static final int memo_give_up_sure=2131820666;

  /**
   * MemoWidgetConfigure.onItemClick passes this value to View.getTag(int) and casts the result to
   * Long, so any code that stores a tag under this key on those list items must store a Long.
   * Because it serves as a key, it must stay distinct from the other tag keys used on the same
   * views.
   */
  public static final int memo_id=2131820667;

  public static final int memo_menu_redo=2131820668;

  public static final int memo_menu_search=2131820669;

  public static final int memo_menu_undo=2131820670;

  public static final int memo_merge_select_item=2131820671;

  public static final int memo_merge_select_nothing=2131820672;

  public static final int memo_merge_success=2131820673;

  public static final int memo_new_memo=2131820674;

  public static final int memo_position=2131820675;

  public static final int memo_search_note=2131820676;

  public static final int memo_word_count=2131820677;

  public static final int memo_words=2131820678;

  public static final int mon=2131820679;

  public static final int mtrl_badge_numberless_content_description=2131820680;

  public static final int mtrl_chip_close_icon_content_description=2131820681;

  public static final int mtrl_exceed_max_badge_number_suffix=2131820682;

  public static final int mtrl_picker_a11y_next_month=2131820683;

  public static final int mtrl_picker_a11y_prev_month=2131820684;

  public static final int mtrl_picker_announce_current_selection=2131820685;

  public static final int mtrl_picker_cancel=2131820686;

  public static final int mtrl_picker_confirm=2131820687;

  public static final int mtrl_picker_date_header_selected=2131820688;

  public static final int mtrl_picker_date_header_title=2131820689;

  public static final int mtrl_picker_date_header_unselected=2131820690;

  public static final int mtrl_picker_day_of_week_column_header=2131820691;

  public static final int mtrl_picker_invalid_format=2131820692;

  public static final int mtrl_picker_invalid_format_example=2131820693;

  public static final int mtrl_picker_invalid_format_use=2131820694;

  public static final int mtrl_picker_invalid_range=2131820695;

  public static final int mtrl_picker_navigate_to_year_description=2131820696;

  public static final int mtrl_picker_out_of_range=2131820697;

  public static final int mtrl_picker_range_header_only_end_selected=2131820698;

  public static final int mtrl_picker_range_header_only_start_selected=2131820699;

  public static final int mtrl_picker_range_header_selected=2131820700;

  public static final int mtrl_picker_range_header_title=2131820701;

  public static final int mtrl_picker_range_header_unselected=2131820702;

  public static final int mtrl_picker_save=2131820703;

  public static final int mtrl_picker_text_input_date_hint=2131820704;

  public static final int mtrl_picker_text_input_date_range_end_hint=2131820705;

  public static final int mtrl_picker_text_input_date_range_start_hint=2131820706;

  public static final int mtrl_picker_text_input_day_abbr=2131820707;

  public static final int mtrl_picker_text_input_month_abbr=2131820708;

  public static final int mtrl_picker_text_input_year_abbr=2131820709;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131820710;

  public static final int mtrl_picker_toggle_to_day_selection=2131820711;

  public static final int mtrl_picker_toggle_to_text_input_mode=2131820712;

  public static final int mtrl_picker_toggle_to_year_selection=2131820713;

  public static final int password_toggle_content_description=2131820714;

  public static final int path_password_eye=2131820715;

  public static final int path_password_eye_mask_strike_through=2131820716;

  public static final int path_password_eye_mask_visible=2131820717;

  public static final int path_password_strike_through=2131820718;

  public static final int permission_audio_tip=2131820719;

  public static final int permission_audio_title=2131820720;

  public static final int permission_calendar_read_tip=2131820721;

  public static final int permission_calendar_read_title=2131820722;

  public static final int permission_calendar_write_tip=2131820723;

  public static final int permission_calendar_write_title=2131820724;

  public static final int permission_camera_tip=2131820725;

  public static final int permission_camera_title=2131820726;

  public static final int permission_phone_tip=2131820727;

  public static final int permission_phone_title=2131820728;

  public static final int permission_save_image_tip=2131820729;

  public static final int permission_save_tip=2131820730;

  public static final int permission_save_title=2131820731;

  public static final int plus=2131820740;

  public static final int sat=2131820751;

  public static final int search_menu_title=2131820752;

  public static final int selected_more_count=2131820753;

  public static final int selected_one_count=2131820754;

  /**
   * The srl_* values form the run 2131820755 to 2131820771, and name order puts the footer names
   * before the header names.
   */
  public static final int srl_component_falsify=2131820755;

  public static final int srl_content_empty=2131820756;

  public static final int srl_footer_failed=2131820757;

  public static final int srl_footer_finish=2131820758;

  public static final int srl_footer_loading=2131820759;

  public static final int srl_footer_nothing=2131820760;

  public static final int srl_footer_pulling=2131820761;

  public static final int srl_footer_refreshing=2131820762;

  public static final int srl_footer_release=2131820763;

  public static final int srl_header_failed=2131820764;

  public static final int srl_header_finish=2131820765;

  public static final int srl_header_loading=2131820766;

  public static final int srl_header_pulling=2131820767;

  public static final int srl_header_refreshing=2131820768;

  public static final int srl_header_release=2131820769;

  public static final int srl_header_secondary=2131820770;

  public static final int srl_header_update=2131820771;

  public static final int status_bar_notification_info_overflow=2131820772;

  public static final int sun=2131820773;

  public static final int thu=2131820774;

  public static final int tue=2131820795;

  public static final int wed=2131820808;
}
