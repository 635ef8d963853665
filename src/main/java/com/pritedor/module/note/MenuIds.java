/*
 * Holds two int menu resource identifiers, assigned once in a static initializer.
 */
package com.pritedor.module.note;

public final class MenuIds {
    public static final int note_add_menu;
    public static final int note_detail_menu;

    static {
        note_add_menu = 2131558416;
        note_detail_menu = 2131558417;
    }
}
