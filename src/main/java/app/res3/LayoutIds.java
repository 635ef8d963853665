/*
 * Layout ids of the habit screens, list items, providers and home-screen widget, gathered so other
 * packages can name them as LayoutIds constants. Each field only holds the matching R.layout
 * value; nothing here inflates a layout.
 */
package app.res3;

/**
 * Layout resource ids, copied from R.layout.
 */
public final class LayoutIds {

    /**
     * Each name mirrors a layout file, so renaming or removing that file breaks its line here at
     * compile time.
     */
    public static final int habit_activity_add_habit = R.layout.habit_activity_add_habit;
    public static final int habit_activity_all_habit = R.layout.habit_activity_all_habit;
    public static final int habit_activity_complite_habit = R.layout.habit_activity_complite_habit;
    public static final int habit_activity_habit_detail = R.layout.habit_activity_habit_detail;
    public static final int habit_activity_init_habit = R.layout.habit_activity_init_habit;
    /**
     * The layout HabitWidgetUpdater hands to RemoteViews; it must hold the views with ids title,
     * tv_habits, ll_main and refresh that the updater fills and wires.
     */
    public static final int habit_app_widget_layout = R.layout.habit_app_widget_layout;
    public static final int habit_custom_week_bar = R.layout.habit_custom_week_bar;
    public static final int habit_fragment_all_habit = R.layout.habit_fragment_all_habit;
    public static final int habit_fragment_app_widget_guide = R.layout.habit_fragment_app_widget_guide;
    public static final int habit_fragment_habit = R.layout.habit_fragment_habit;
    public static final int habit_fragment_habit_lab = R.layout.habit_fragment_habit_lab;
    public static final int habit_fragment_history_habit = R.layout.habit_fragment_history_habit;
    public static final int habit_item_all_habit = R.layout.habit_item_all_habit;
    public static final int habit_item_colors = R.layout.habit_item_colors;
    public static final int habit_item_habit_history = R.layout.habit_item_habit_history;
    public static final int habit_item_icon = R.layout.habit_item_icon;
    public static final int habit_item_text = R.layout.habit_item_text;
    public static final int habit_item_today_habit = R.layout.habit_item_today_habit;
    public static final int habit_main = R.layout.habit_main;
    public static final int habit_provider_common_title = R.layout.habit_provider_common_title;
    public static final int habit_provider_delete_archive = R.layout.habit_provider_delete_archive;
    public static final int item_complite_habit = R.layout.item_complite_habit;
    public static final int provider_habit_lab_item = R.layout.provider_habit_lab_item;
    public static final int provider_habit_title = R.layout.provider_habit_title;
}
