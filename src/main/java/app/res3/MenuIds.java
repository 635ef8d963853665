/*
 * Exposes two menu resource ids from R.menu as static int constants.
 */
package app.res3;

public final class MenuIds {

    public static final int habit_menu_add_habit=R.menu.habit_menu_add_habit;
    public static final int habit_menu_all_habit=R.menu.habit_menu_all_habit;
}
