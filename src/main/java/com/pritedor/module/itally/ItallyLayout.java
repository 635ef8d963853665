/*
 * Collects the itally module's layout resource ids as static final int fields, each copied from
 * this package's generated R when the class is initialised. Activities, dialogs, fragments, the
 * app widget and list items all name their layouts through it. Every field name matches its R
 * entry letter for letter, so a renamed layout must be renamed here too.
 */
package com.pritedor.module.itally;

/** com.pritedor.module.itally.R.layout 常量索引。 */
public final class ItallyLayout {
    /**
     * The fields are kept in the alphabetical order of their names, not grouped by screen, so a
     * new layout belongs at its sorted place.
     */
    public static final int itall_activity_my_bill = R.layout.itall_activity_my_bill;
    public static final int itally_activity_itally_main = R.layout.itally_activity_itally_main;
    public static final int itally_activity_record_type_list = R.layout.itally_activity_record_type_list;
    public static final int itally_app_widget_layout = R.layout.itally_app_widget_layout;
    public static final int itally_dialog_add_record_type = R.layout.itally_dialog_add_record_type;
    public static final int itally_dialog_key_board = R.layout.itally_dialog_key_board;
    public static final int itally_fragment_app_widget_guide = R.layout.itally_fragment_app_widget_guide;
    public static final int itally_fragment_budgets = R.layout.itally_fragment_budgets;
    public static final int itally_fragment_dialog_add_money_rocord = R.layout.itally_fragment_dialog_add_money_rocord;
    public static final int itally_header_goto_todo = R.layout.itally_header_goto_todo;
    public static final int itally_item_add = R.layout.itally_item_add;
    public static final int itally_item_colors = R.layout.itally_item_colors;
    public static final int itally_item_money_record = R.layout.itally_item_money_record;
    public static final int itally_item_money_type_budget = R.layout.itally_item_money_type_budget;
    public static final int itally_item_record_type = R.layout.itally_item_record_type;
    public static final int itally_item_recordtype_edit_provider = R.layout.itally_item_recordtype_edit_provider;
    public static final int itally_item_stick_header = R.layout.itally_item_stick_header;
    public static final int itally_item_time_entry_muilty_check = R.layout.itally_item_time_entry_muilty_check;
    public static final int itally_layout_choose_date = R.layout.itally_layout_choose_date;
    public static final int itally_layout_year_picker = R.layout.itally_layout_year_picker;
    public static final int itally_provider_budgethead = R.layout.itally_provider_budgethead;
    public static final int itally_provider_month_bill = R.layout.itally_provider_month_bill;
}
