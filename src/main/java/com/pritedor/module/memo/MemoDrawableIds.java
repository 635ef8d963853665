package com.pritedor.module.memo;

/**
 * Drawable ids of the memo module, read from the generated R.
 */
public final class MemoDrawableIds {
    public static final int color_picker_swatch = R.drawable.color_picker_swatch;
    public static final int memo_bg_default_image = R.drawable.memo_bg_default_image;
    public static final int memo_hover_background = R.drawable.memo_hover_background;
    public static final int memo_hover_border_normal = R.drawable.memo_hover_border_normal;
    public static final int memo_hover_multi_background_normal = R.drawable.memo_hover_multi_background_normal;
}
