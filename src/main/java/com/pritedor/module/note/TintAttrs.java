package com.pritedor.module.note;

/**
 * Colour ids of the style buttons, read from the generated R.
 */
public final class TintAttrs {
    public static final int tintColor = com.yuansu.onebox.R.color.tintColor;
}
