/*
 * Shows each string item as the text of the title view in the habit title layout, with no click
 * handling.
 */
package com.caldalia.module.habit.ui.provider;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public class HabitTitleProvider extends SingleLayoutAdapter<String> {
    public HabitTitleProvider() {
        super(LayoutIds.provider_habit_title);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, String s) {
        itemViewHolder.setText(ViewIds.title, s);
    }
}
