/*
 * Maps each drawable name to a fixed int id in public static final fields, with ids of the same
 * form as the dimension ids. Of the 108 fields, 62 carry their value in the declaration: those are
 * constant expressions that javac copies into each reader. The other 46 are blank finals, each
 * assigned by its own static block and fetched at run time, so reading one initializes this class
 * first; those 46 cannot be used as case labels or annotation values. Ids increase in declaration
 * order with no repeats, and the blank finals take the slots left between their initialized
 * neighbours.
 */
package app.res;

// Resource ids of the drawables.
public final class Drawables {

	/**
	 * A blank final whose id, 2131230727, is set in the first static block. It is the smallest
	 * drawable id, one below abc_action_bar_item_background_material.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	public static final int abc_action_bar_item_background_material = 2131230728;
	/**
	 * Three blank finals in a row take 2131230729 to 2131230731. The two initialized frame ids
	 * after them go on at 2131230732.
	 */
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	/**
	 * Four more blank finals, 2131230734 to 2131230737, come before the radio frames that start at
	 * 2131230738.
	 */
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	/**
	 * Blank finals for 2131230742 to 2131230744. The control background id 2131230745 then sits
	 * between this group and the next.
	 */
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 2131230745;
	/**
	 * Blank finals for 2131230746 to 2131230748. The declared ids go on at 2131230749.
	 */
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static final int abc_ic_clear_material = 2131230750;
	/**
	 * Blank final for 2131230751. It alternates with initialized neighbours at 2131230750 and
	 * 2131230752, and the ordering rule still holds.
	 */
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 2131230752;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 2131230755;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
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
	/**
	 * A blank final set to 2131230770. It slots between the divider id 2131230769 and
	 * abc_list_focused_holo at 2131230771.
	 */
	public static final int abc_list_divider_mtrl_alpha;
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
	/**
	 * Five consecutive blank finals, 2131230781 to 2131230785. They sit between the selector ids
	 * ending at 2131230780 and the scrubber ids from 2131230786.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
	/**
	 * From here through abc_textfield_search_material, every field except
	 * abc_tab_indicator_mtrl_alpha is a blank final. Their ids 2131230791 to 2131230811 run
	 * consecutively, with that one constant, 2131230799, in the middle.
	 */
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	/**
	 * Ends the consecutive run at 2131230812. The next field jumps to 2131230887, so ids cannot be
	 * computed by offset across name groups.
	 */
	public static final int abc_vector_test = 2131230812;
	public static final int btn_checkbox_checked_mtrl = 2131230887;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230888;
	public static final int btn_checkbox_unchecked_mtrl = 2131230889;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230890;
	public static final int btn_radio_off_mtrl = 2131230891;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;
	public static final int btn_radio_on_mtrl = 2131230893;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;
	/**
	 * Another jump, to 2131231266. The twelve notification ids then run consecutively through
	 * 2131231277.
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
	 * Jumps to 2131231338, and 2131231339 on the next line is the largest id in this class.
	 */
	public static final int tooltip_frame_dark = 2131231338;
	public static final int tooltip_frame_light = 2131231339;

	static {
		// Each block assigns one blank final exactly once, as Java requires. All of them run in
		// textual order during class initialization, before any blank-final value becomes visible
		// to readers.
		abc_ab_share_pack_mtrl_alpha = 2131230727;
	}
	
	static {
		abc_btn_borderless_material = 2131230729;
	}
	
	static {
		abc_btn_check_material = 2131230730;
	}
	
	static {
		abc_btn_check_material_anim = 2131230731;
	}
	
	static {
		abc_btn_colored_material = 2131230734;
	}
	
	static {
		abc_btn_default_mtrl_shape = 2131230735;
	}
	
	static {
		abc_btn_radio_material = 2131230736;
	}
	
	static {
		abc_btn_radio_material_anim = 2131230737;
	}
	
	static {
		abc_cab_background_internal_bg = 2131230742;
	}
	
	static {
		abc_cab_background_top_material = 2131230743;
	}
	
	static {
		abc_cab_background_top_mtrl_alpha = 2131230744;
	}
	
	static {
		abc_dialog_material_background = 2131230746;
	}
	
	static {
		abc_edit_text_material = 2131230747;
	}
	
	static {
		abc_ic_ab_back_material = 2131230748;
	}
	
	static {
		abc_ic_commit_search_api_mtrl_alpha = 2131230751;
	}
	
	static {
		abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
	}
	
	static {
		abc_ic_menu_cut_mtrl_alpha = 2131230754;
	}
	
	static {
		abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
	}
	
	static {
		abc_ic_menu_selectall_mtrl_alpha = 2131230757;
	}
	
	static {
		abc_ic_menu_share_mtrl_alpha = 2131230758;
	}
	
	static {
		abc_list_divider_mtrl_alpha = 2131230770;
	}
	
	static {
		abc_menu_hardkey_panel_mtrl_mult = 2131230781;
	}
	
	static {
		abc_popup_background_mtrl_mult = 2131230782;
	}
	
	static {
		abc_ratingbar_indicator_material = 2131230783;
	}
	
	static {
		abc_ratingbar_material = 2131230784;
	}
	
	static {
		abc_ratingbar_small_material = 2131230785;
	}
	
	static {
		// The seekbar, spinner, switch and tab blocks that start here assign 2131230791 onward in
		// declaration order. The initialized abc_tab_indicator_mtrl_alpha takes 2131230799 between
		// them.
		abc_seekbar_thumb_material = 2131230791;
	}
	
	static {
		abc_seekbar_tick_mark_material = 2131230792;
	}
	
	static {
		abc_seekbar_track_material = 2131230793;
	}
	
	static {
		abc_spinner_mtrl_am_alpha = 2131230794;
	}
	
	static {
		abc_spinner_textfield_background_material = 2131230795;
	}
	
	static {
		abc_switch_thumb_material = 2131230796;
	}
	
	static {
		abc_switch_track_mtrl_alpha = 2131230797;
	}
	
	static {
		abc_tab_indicator_material = 2131230798;
	}
	
	static {
		abc_text_cursor_material = 2131230800;
	}
	
	static {
		// The six text select handle ids, 2131230801 to 2131230806, alternate dark and light per
		// side, following the field order above.
		abc_text_select_handle_left_mtrl_dark = 2131230801;
	}
	
	static {
		abc_text_select_handle_left_mtrl_light = 2131230802;
	}
	
	static {
		abc_text_select_handle_middle_mtrl_dark = 2131230803;
	}
	
	static {
		abc_text_select_handle_middle_mtrl_light = 2131230804;
	}
	
	static {
		abc_text_select_handle_right_mtrl_dark = 2131230805;
	}
	
	static {
		abc_text_select_handle_right_mtrl_light = 2131230806;
	}
	
	static {
		abc_textfield_activated_mtrl_alpha = 2131230807;
	}
	
	static {
		abc_textfield_default_mtrl_alpha = 2131230808;
	}
	
	static {
		abc_textfield_search_activated_mtrl_alpha = 2131230809;
	}
	
	static {
		abc_textfield_search_default_mtrl_alpha = 2131230810;
	}
	
	static {
		// The last of the 46 assignments. The compiler checks that every blank final is assigned
		// exactly once, so adding such a field needs a matching block, and removing one needs its
		// block removed too.
		abc_textfield_search_material = 2131230811;
	}
	

}
