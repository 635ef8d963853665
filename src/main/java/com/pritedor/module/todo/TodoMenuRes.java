/*
 * Holds four consecutive int constants used as menu identifiers; callers read them by name, with
 * no state or logic.
 */
package com.pritedor.module.todo;

public final class TodoMenuRes {

    public static final int todo_day_list_menu = 2131558418;
    public static final int todo_list_menu = 2131558419;
    public static final int todo_main_menu = 2131558420;
    public static final int todo_menu_todo_detail = 2131558421;

}
