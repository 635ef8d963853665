/*
 * Gathers the layout ids of the note screens as int constants, each taken from the field of the
 * same name in the app's generated R class, so the module refers to its layouts through this one
 * class.
 */
package com.pritedor.module.note;

/**
 * Layout ids of this module, read from the generated R.
 */
public final class LayoutResources {
    /**
     * A constant stops compiling when its layout file is renamed or removed, because the R field
     * it copies goes away; the layout and this line must change together.
     */
    public static final int note_activity_add_note = com.yuansu.onebox.R.layout.note_activity_add_note;
    public static final int note_activity_note = com.yuansu.onebox.R.layout.note_activity_note;
    public static final int note_activity_note_detail = com.yuansu.onebox.R.layout.note_activity_note_detail;
    public static final int note_fragment_diary_note = com.yuansu.onebox.R.layout.note_fragment_diary_note;
    public static final int note_item_note_provider = com.yuansu.onebox.R.layout.note_item_note_provider;
    public static final int note_layout_choose_date = com.yuansu.onebox.R.layout.note_layout_choose_date;
    public static final int note_main = com.yuansu.onebox.R.layout.note_main;
    public static final int note_popupwindow = com.yuansu.onebox.R.layout.note_popupwindow;
    public static final int note_provider_note_editimage = com.yuansu.onebox.R.layout.note_provider_note_editimage;
    public static final int note_provider_note_edittext = com.yuansu.onebox.R.layout.note_provider_note_edittext;
    public static final int note_provider_note_empty = com.yuansu.onebox.R.layout.note_provider_note_empty;
    /**
     * note_provider_note_footer is the layout that NoteFooterProvider binds.
     */
    public static final int note_provider_note_footer = com.yuansu.onebox.R.layout.note_provider_note_footer;
    public static final int note_provider_note_header = com.yuansu.onebox.R.layout.note_provider_note_header;
    public static final int note_provider_note_item_header = com.yuansu.onebox.R.layout.note_provider_note_item_header;
}
