/*
 * Groups four integer constants named for memo menus; compilers copy these fixed values into any
 * code that reads them.
 */
package com.pritedor.module.memo;

public final class MemoMenuIds {
   public static final int memo_context_menu = 2131558409;
   public static final int memo_menu_home_fragment = 2131558410;
   public static final int memo_new_note_menu = 2131558411;
   public static final int memo_widget_menu = 2131558412;
}
