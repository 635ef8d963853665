/*
 * Maps each dimension name to a fixed int id, held in public static final fields that other code
 * reads and never writes. Most fields get their value in the declaration, which makes them
 * compile-time constants: javac copies the value into every class that reads them, so a changed
 * value reaches those readers only when they are recompiled. Twelve fields are declared without a
 * value and set in the static blocks at the end. Those are not constant expressions, so readers
 * fetch them at run time, which first initializes this class, and they cannot serve as switch case
 * labels or annotation values. Ids rise in declaration order and no two are equal.
 */
package app.res;

// Resource ids of the dimension values.
public final class Dimens {

	/**
	 * Ids 2131165188 through 2131165196 run consecutively, one per field. The next two ids,
	 * 2131165197 and 2131165198, go to the blank finals below, so the sequence goes on unbroken at
	 * 2131165199.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165188;
	public static final int abc_action_bar_content_inset_with_nav = 2131165189;
	public static final int abc_action_bar_default_height_material = 2131165190;
	public static final int abc_action_bar_default_padding_end_material = 2131165191;
	public static final int abc_action_bar_default_padding_start_material = 2131165192;
	public static final int abc_action_bar_elevation_material = 2131165193;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
	/**
	 * Declared without an initializer, so the compiler requires exactly one assignment in a static
	 * initializer. The block near the end supplies 2131165197. Leaving that block out, or
	 * assigning the field a second time, fails to compile.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
	public static final int abc_action_button_min_height_material = 2131165201;
	public static final int abc_action_button_min_width_material = 2131165202;
	public static final int abc_action_button_min_width_overflow_material = 2131165203;
	public static final int abc_alert_dialog_button_bar_height = 2131165204;
	public static final int abc_alert_dialog_button_dimen = 2131165205;
	public static final int abc_button_inset_horizontal_material = 2131165206;
	public static final int abc_button_inset_vertical_material = 2131165207;
	public static final int abc_button_padding_horizontal_material = 2131165208;
	public static final int abc_button_padding_vertical_material = 2131165209;
	/**
	 * A pair of blank finals, set to 2131165210 and 2131165211 in their static blocks. They fill
	 * the gap between 2131165209 just above and 2131165212 just below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131165212;
	public static final int abc_control_inset_material = 2131165213;
	public static final int abc_control_padding_material = 2131165214;
	public static final int abc_dialog_corner_radius_material = 2131165215;
	public static final int abc_dialog_fixed_height_major = 2131165216;
	public static final int abc_dialog_fixed_height_minor = 2131165217;
	public static final int abc_dialog_fixed_width_major = 2131165218;
	public static final int abc_dialog_fixed_width_minor = 2131165219;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
	public static final int abc_dialog_list_padding_top_no_title = 2131165221;
	public static final int abc_dialog_min_width_major = 2131165222;
	public static final int abc_dialog_min_width_minor = 2131165223;
	public static final int abc_dialog_padding_material = 2131165224;
	public static final int abc_dialog_padding_top_material = 2131165225;
	public static final int abc_dialog_title_divider_material = 2131165226;
	public static final int abc_disabled_alpha_material_dark = 2131165227;
	public static final int abc_disabled_alpha_material_light = 2131165228;
	/**
	 * Blank finals again, taking 2131165229 and 2131165230. These fill the gap before
	 * abc_dropdownitem_text_padding_right at 2131165231.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131165231;
	public static final int abc_edit_text_inset_bottom_material = 2131165232;
	public static final int abc_edit_text_inset_horizontal_material = 2131165233;
	public static final int abc_edit_text_inset_top_material = 2131165234;
	public static final int abc_floating_window_z = 2131165235;
	public static final int abc_list_item_height_large_material = 2131165236;
	public static final int abc_list_item_height_material = 2131165237;
	public static final int abc_list_item_height_small_material = 2131165238;
	public static final int abc_list_item_padding_horizontal_material = 2131165239;
	public static final int abc_panel_menu_list_width = 2131165240;
	public static final int abc_progress_bar_height_material = 2131165241;
	/**
	 * Blank finals set to 2131165242 and 2131165243, between the progress bar id 2131165241 and
	 * the seekbar id 2131165244.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131165244;
	public static final int abc_seekbar_track_progress_height_material = 2131165245;
	public static final int abc_select_dialog_padding_start_material = 2131165246;
	public static final int abc_switch_padding = 2131165247;
	public static final int abc_text_size_body_1_material = 2131165248;
	public static final int abc_text_size_body_2_material = 2131165249;
	public static final int abc_text_size_button_material = 2131165250;
	public static final int abc_text_size_caption_material = 2131165251;
	public static final int abc_text_size_display_1_material = 2131165252;
	public static final int abc_text_size_display_2_material = 2131165253;
	public static final int abc_text_size_display_3_material = 2131165254;
	public static final int abc_text_size_display_4_material = 2131165255;
	public static final int abc_text_size_headline_material = 2131165256;
	public static final int abc_text_size_large_material = 2131165257;
	public static final int abc_text_size_medium_material = 2131165258;
	public static final int abc_text_size_menu_header_material = 2131165259;
	public static final int abc_text_size_menu_material = 2131165260;
	public static final int abc_text_size_small_material = 2131165261;
	public static final int abc_text_size_subhead_material = 2131165262;
	public static final int abc_text_size_subtitle_material_toolbar = 2131165263;
	public static final int abc_text_size_title_material = 2131165264;
	public static final int abc_text_size_title_material_toolbar = 2131165265;
	/**
	 * The ids jump here from 2131165265 to 2131165402. Ids are not contiguous across name groups,
	 * so an id cannot be found by adding an offset to another one.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165402;
	public static final int compat_button_inset_vertical_material = 2131165403;
	public static final int compat_button_padding_horizontal_material = 2131165404;
	public static final int compat_button_padding_vertical_material = 2131165405;
	public static final int compat_control_corner_material = 2131165406;
	public static final int compat_notification_large_icon_max_height = 2131165407;
	public static final int compat_notification_large_icon_max_width = 2131165408;
	/**
	 * Another jump, to 2131165464 and 2131165465, and then to 2131165472 for the highlight group,
	 * which runs consecutively through 2131165478.
	 */
	public static final int disabled_alpha_material_dark = 2131165464;
	public static final int disabled_alpha_material_light = 2131165465;
	public static final int highlight_alpha_material_colored = 2131165472;
	public static final int highlight_alpha_material_dark = 2131165473;
	public static final int highlight_alpha_material_light = 2131165474;
	public static final int hint_alpha_material_dark = 2131165475;
	public static final int hint_alpha_material_light = 2131165476;
	public static final int hint_pressed_alpha_material_dark = 2131165477;
	public static final int hint_pressed_alpha_material_light = 2131165478;
	/**
	 * Jumps to 2131165678. The fifteen notification ids then run consecutively through 2131165692.
	 */
	public static final int notification_action_icon_size = 2131165678;
	public static final int notification_action_text_size = 2131165679;
	public static final int notification_big_circle_margin = 2131165680;
	public static final int notification_content_margin_start = 2131165681;
	public static final int notification_large_icon_height = 2131165682;
	public static final int notification_large_icon_width = 2131165683;
	public static final int notification_main_column_padding_top = 2131165684;
	public static final int notification_media_narrow_margin = 2131165685;
	public static final int notification_right_icon_size = 2131165686;
	public static final int notification_right_side_padding_top = 2131165687;
	public static final int notification_small_icon_background_padding = 2131165688;
	public static final int notification_small_icon_size_as_large = 2131165689;
	public static final int notification_subtext_size = 2131165690;
	public static final int notification_top_pad = 2131165691;
	public static final int notification_top_pad_large_text = 2131165692;
	/**
	 * The tooltip ids 2131165759 through 2131165766 are consecutive. Four of them belong to blank
	 * finals mixed in among initialized fields, yet declaration order still matches id order.
	 */
	public static final int tooltip_corner_radius = 2131165759;
	public static final int tooltip_horizontal_padding = 2131165760;
	public static final int tooltip_margin = 2131165761;
	/**
	 * This field and the next, like the last two fields of the class, get 2131165762, 2131165763,
	 * 2131165765 and 2131165766 from static blocks.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131165764;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Static blocks run once, in textual order, when the class is initialized. The first
		// run-time read of any blank final triggers that. Each block assigns only its own field,
		// so the order of the blocks changes no result.
		abc_action_bar_stacked_max_height = 2131165197;
	}
	
	static {
		abc_action_bar_stacked_tab_max_width = 2131165198;
	}
	
	static {
		abc_cascading_menus_min_smallest_width = 2131165210;
	}
	
	static {
		abc_config_prefDialogWidth = 2131165211;
	}
	
	static {
		abc_dropdownitem_icon_width = 2131165229;
	}
	
	static {
		abc_dropdownitem_text_padding_left = 2131165230;
	}
	
	static {
		// Completes the search view pair. Its width partner gets the very next id, 2131165243, in
		// the following block.
		abc_search_view_preferred_height = 2131165242;
	}
	
	static {
		abc_search_view_preferred_width = 2131165243;
	}
	
	static {
		tooltip_precise_anchor_extra_offset = 2131165762;
	}
	
	static {
		tooltip_precise_anchor_threshold = 2131165763;
	}
	
	static {
		tooltip_y_offset_non_touch = 2131165765;
	}
	
	static {
		// The last blank final to be assigned. After this block every field holds its final value,
		// and 2131165766 is the largest id in the class.
		tooltip_y_offset_touch = 2131165766;
	}
	

}
