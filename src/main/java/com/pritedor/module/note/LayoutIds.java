package com.pritedor.module.note;

/**
 * Layout id of the text style panel, read from the generated R.
 */
public final class LayoutIds {
    public static final int note_fragment_text_style = com.yuansu.onebox.R.layout.note_fragment_text_style;
}
