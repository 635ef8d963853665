/*
 * Fills four text views of a history row from the title, subtitle, icon and note strings of a
 * HabitInfo, in that order, with no click handling.
 */
package com.caldalia.module.habit.ui.provider;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.model.HabitInfo;

public class HabitHistoryProvider extends SingleLayoutAdapter<HabitInfo> {

    public HabitHistoryProvider() {
        super(LayoutIds.habit_item_habit_history);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, HabitInfo habitHit) {
        // Every text is set on every bind, so recycled rows show only current values.
        itemViewHolder.setText(ViewIds.playCardDayText, habitHit.getTitle());
        itemViewHolder.setText(ViewIds.currentContinueText, habitHit.getSubtitle());
        itemViewHolder.setText(ViewIds.historyContinueText, habitHit.getIcon());
        itemViewHolder.setText(ViewIds.createTime, habitHit.getNote());
    }
}
