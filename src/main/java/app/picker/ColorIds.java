/*
 * Holds a flat table of named int constants and nothing else: no methods, no state and no logic,
 * so callers name an entry by field instead of writing its number. Values rise strictly from the
 * first field to the last and follow the text order of the names, and no two fields share a value.
 * Each field is a static final int set from a literal, so javac copies the value into every class
 * that reads it. After a number here changes, those classes must be recompiled to see it.
 */
package app.picker;

/**
 * Final, so it cannot be subclassed; every member is a static constant read without an instance.
 */
public final class ColorIds {

    /**
     * Values are not contiguous: abc_color_highlight_material is 2131099652 but the next field is
     * 2131099655, skipping 2131099653 and 2131099654, so a value cannot be derived from its
     * neighbour by adding one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    /**
     * The six abc_tint_ fields occupy consecutive values, 2131099667 to 2131099672.
     */
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * Another gap sits here, from 2131099672 to 2131099677; a new entry keeps the ascending order
     * only if it is placed by value, not appended at the end.
     */
    public static final int accent_material_dark = 2131099677;
    public static final int accent_material_light = 2131099678;
    /**
     * Most names come in _dark and _light pairs whose values differ by exactly one with the dark
     * one first, for example 2131099685 and 2131099686 here.
     */
    public static final int background_floating_material_dark = 2131099685;
    public static final int background_floating_material_light = 2131099686;
    public static final int background_material_dark = 2131099687;
    public static final int background_material_light = 2131099688;
    public static final int bright_foreground_disabled_material_dark = 2131099696;
    public static final int bright_foreground_disabled_material_light = 2131099697;
    public static final int bright_foreground_inverse_material_dark = 2131099698;
    public static final int bright_foreground_inverse_material_light = 2131099699;
    public static final int bright_foreground_material_dark = 2131099700;
    public static final int bright_foreground_material_light = 2131099701;
    public static final int button_material_dark = 2131099703;
    public static final int button_material_light = 2131099704;
    /**
     * The step from button_material_light at 2131099704 to 2131099951 skips 246 values, the widest
     * gap in this table.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099951;
    public static final int dim_foreground_disabled_material_light = 2131099952;
    public static final int dim_foreground_material_dark = 2131099953;
    public static final int dim_foreground_material_light = 2131099954;
    /**
     * The dracula_ entries form one unbroken run from 2131099957 to 2131099979, twenty-three
     * fields with consecutive values.
     */
    public static final int dracula_album_dropdown_count_text = 2131099957;
    public static final int dracula_album_dropdown_thumbnail_placeholder = 2131099958;
    public static final int dracula_album_dropdown_title_text = 2131099959;
    public static final int dracula_album_empty_view = 2131099960;
    public static final int dracula_album_popup_bg = 2131099961;
    public static final int dracula_bottom_toolbar_apply = 2131099962;
    public static final int dracula_bottom_toolbar_apply_text = 2131099963;
    public static final int dracula_bottom_toolbar_apply_text_disable = 2131099964;
    public static final int dracula_bottom_toolbar_bg = 2131099965;
    public static final int dracula_bottom_toolbar_preview = 2131099966;
    public static final int dracula_bottom_toolbar_preview_text = 2131099967;
    public static final int dracula_bottom_toolbar_preview_text_disable = 2131099968;
    public static final int dracula_capture = 2131099969;
    public static final int dracula_item_checkCircle_backgroundColor = 2131099970;
    public static final int dracula_item_checkCircle_borderColor = 2131099971;
    public static final int dracula_item_placeholder = 2131099972;
    public static final int dracula_page_bg = 2131099973;
    public static final int dracula_preview_bottom_toolbar_apply = 2131099974;
    public static final int dracula_preview_bottom_toolbar_apply_text = 2131099975;
    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 2131099976;
    public static final int dracula_preview_bottom_toolbar_back_text = 2131099977;
    public static final int dracula_primary = 2131099978;
    public static final int dracula_primary_dark = 2131099979;
    /**
     * The error_color_ pair follows straight after the dracula_ run, at 2131099980 and 2131099981.
     */
    public static final int error_color_material_dark = 2131099980;
    public static final int error_color_material_light = 2131099981;
    /**
     * The foreground_ pair starts at 2131100017, after a gap from 2131099981.
     */
    public static final int foreground_material_dark = 2131100017;
    public static final int foreground_material_light = 2131100018;
    public static final int highlighted_text_material_dark = 2131100038;
    public static final int highlighted_text_material_light = 2131100039;
    public static final int material_blue_grey_800 = 2131100045;
    public static final int material_blue_grey_900 = 2131100046;
    public static final int material_blue_grey_950 = 2131100047;
    public static final int material_deep_teal_200 = 2131100048;
    public static final int material_deep_teal_500 = 2131100049;
    public static final int material_grey_100 = 2131100050;
    public static final int material_grey_300 = 2131100051;
    /**
     * Order follows the text of each name, not the number inside it: material_grey_50 at
     * 2131100052 comes after material_grey_300 at 2131100051, because the string 300 sorts before
     * 50.
     */
    public static final int material_grey_50 = 2131100052;
    public static final int material_grey_600 = 2131100053;
    public static final int material_grey_800 = 2131100054;
    public static final int material_grey_850 = 2131100055;
    public static final int material_grey_900 = 2131100056;
    /**
     * The jump from 2131100056 to 2131100135 skips 78 values, the second widest gap in this table.
     */
    public static final int notification_action_color_filter = 2131100135;
    public static final int notification_icon_bg_color = 2131100136;
    public static final int preview_bottom_size = 2131100141;
    public static final int preview_bottom_toolbar_bg = 2131100142;
    /**
     * From primary_dark_material_dark at 2131100143 the next eight fields run without gaps to
     * 2131100150.
     */
    public static final int primary_dark_material_dark = 2131100143;
    public static final int primary_dark_material_light = 2131100144;
    public static final int primary_material_dark = 2131100145;
    public static final int primary_material_light = 2131100146;
    public static final int primary_text_default_material_dark = 2131100147;
    public static final int primary_text_default_material_light = 2131100148;
    public static final int primary_text_disabled_material_dark = 2131100149;
    public static final int primary_text_disabled_material_light = 2131100150;
    public static final int ripple_material_dark = 2131100175;
    public static final int ripple_material_light = 2131100176;
    public static final int secondary_text_default_material_dark = 2131100182;
    public static final int secondary_text_default_material_light = 2131100183;
    public static final int secondary_text_disabled_material_dark = 2131100184;
    public static final int secondary_text_disabled_material_light = 2131100185;
    /**
     * The six switch_thumb_ fields take 2131100189 through 2131100194 with no gaps, in three dark
     * and light pairs.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100189;
    public static final int switch_thumb_disabled_material_light = 2131100190;
    public static final int switch_thumb_material_dark = 2131100191;
    public static final int switch_thumb_material_light = 2131100192;
    public static final int switch_thumb_normal_material_dark = 2131100193;
    public static final int switch_thumb_normal_material_light = 2131100194;
    /**
     * The tooltip_ pair ends the unprefixed names; the gap from 2131100210 to 2131100264 then
     * leads into the zhihu_ block.
     */
    public static final int tooltip_background_dark = 2131100209;
    public static final int tooltip_background_light = 2131100210;
    /**
     * The zhihu_ entries repeat the dracula_ names one for one, running without gaps from
     * 2131100264 to 2131100287, twenty-four fields, one more than dracula_; code that maps one
     * prefix to the other by swapping it must allow for the extra entry.
     */
    public static final int zhihu_album_dropdown_count_text = 2131100264;
    public static final int zhihu_album_dropdown_thumbnail_placeholder = 2131100265;
    public static final int zhihu_album_dropdown_title_text = 2131100266;
    public static final int zhihu_album_empty_view = 2131100267;
    public static final int zhihu_album_popup_bg = 2131100268;
    public static final int zhihu_bottom_toolbar_apply = 2131100269;
    public static final int zhihu_bottom_toolbar_apply_text = 2131100270;
    public static final int zhihu_bottom_toolbar_apply_text_disable = 2131100271;
    public static final int zhihu_bottom_toolbar_bg = 2131100272;
    public static final int zhihu_bottom_toolbar_preview = 2131100273;
    public static final int zhihu_bottom_toolbar_preview_text = 2131100274;
    public static final int zhihu_bottom_toolbar_preview_text_disable = 2131100275;
    public static final int zhihu_capture = 2131100276;
    /**
     * zhihu_check_original_radio_disable has no dracula_ counterpart, and it moves every later
     * zhihu_ field one place further down the run than its dracula_ twin.
     */
    public static final int zhihu_check_original_radio_disable = 2131100277;
    public static final int zhihu_item_checkCircle_backgroundColor = 2131100278;
    public static final int zhihu_item_checkCircle_borderColor = 2131100279;
    public static final int zhihu_item_placeholder = 2131100280;
    public static final int zhihu_page_bg = 2131100281;
    public static final int zhihu_preview_bottom_toolbar_apply = 2131100282;
    public static final int zhihu_preview_bottom_toolbar_apply_text = 2131100283;
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2131100284;
    public static final int zhihu_preview_bottom_toolbar_back_text = 2131100285;
    public static final int zhihu_primary = 2131100286;
    public static final int zhihu_primary_dark = 2131100287;
}
