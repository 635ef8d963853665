package com.pritedor.module.note;

/**
 * Theme attribute ids, read from the generated R.
 */
public final class ColorAttrs {
    public static final int colorPrimary = com.yuansu.onebox.R.attr.colorPrimary;
}
