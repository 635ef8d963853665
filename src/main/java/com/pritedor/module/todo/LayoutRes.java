package com.pritedor.module.todo;

/**
 * Layout resource ids of the to-do module, read from the generated R.
 */
public final class LayoutRes {
    /**
     * Each constant copies the R field of the same name. Renaming or removing a layout file breaks
     * the matching line at compile time, so the layout and this list change together.
     */
    public static final int todo_custom_week_bar = R.layout.todo_custom_week_bar;
    public static final int todo_dialog_add_todo_group = R.layout.todo_dialog_add_todo_group;
    public static final int todo_footer_item = R.layout.todo_footer_item;
    public static final int todo_fragment_todo_main = R.layout.todo_fragment_todo_main;
    public static final int todo_header_item = R.layout.todo_header_item;
    public static final int todo_header_return_todo = R.layout.todo_header_return_todo;
    public static final int todo_item_colors = R.layout.todo_item_colors;
    public static final int todo_item_complite_todo_group_provider = R.layout.todo_item_complite_todo_group_provider;
    public static final int todo_item_text = R.layout.todo_item_text;
    public static final int todo_item_todo = R.layout.todo_item_todo;
    public static final int todo_item_todo_day_group = R.layout.todo_item_todo_day_group;
    public static final int todo_item_todo_group_choose = R.layout.todo_item_todo_group_choose;
    public static final int todo_item_todo_group_provider = R.layout.todo_item_todo_group_provider;
    public static final int todo_item_todo_record = R.layout.todo_item_todo_record;
    public static final int todo_item_todo_time_type_provider = R.layout.todo_item_todo_time_type_provider;
    public static final int todo_layout_repeat_rule = R.layout.todo_layout_repeat_rule;
    public static final int todo_layout_repeat_rule_end_date = R.layout.todo_layout_repeat_rule_end_date;
    public static final int todo_layout_repeat_rule_start_date = R.layout.todo_layout_repeat_rule_start_date;
    public static final int todo_provider_time_line_title = R.layout.todo_provider_time_line_title;
}
