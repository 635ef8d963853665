/*
 * Binds a selectable habit row wrapped in HabitHitWrapper: title, a round background in the
 * habit's colour, an icon found by drawable name, and a container background that shows whether
 * the row is selected. Tapping the row flips the wrapper's selected flag, tells an optional
 * listener the new state and repaints the container at once. The flag lives in the data item, so
 * it survives view recycling.
 */
package com.caldalia.module.habit.ui.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.HabitHit;

import app.habit.module.base.ColorIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.model.HabitHitWrapper;
import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;

public class HabitLabProvider extends SingleLayoutAdapter<HabitHitWrapper> {

    public interface OnLabCheckedListener {
        void onLabChecked(HabitHit habit, boolean checked);
    }

    private OnLabCheckedListener listener;

    public HabitLabProvider(Activity activity) {
        super(LayoutIds.provider_habit_lab_item);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, HabitHitWrapper habitWrapper) {
        // The wrapper's hit supplies everything displayed; the wrapper's selected field is the
        // only selection state used.
        HabitHit habit = habitWrapper.hit;
        Context context = itemViewHolder.getRootView().getContext();
        itemViewHolder.setText(ViewIds.title, habit.getContent());
        TextDrawable background = TextDrawable.builder().
        buildRound("", Color.parseColor(habit.getColor()));
        ImageView poster = itemViewHolder.findView(ViewIds.iconBg);
        poster.setBackground(background);
        int sourceId = context.getResources().getIdentifier(habit.getIcon(), "drawable", context.getPackageName());
        ImageView thumbImageView = itemViewHolder.findView(ViewIds.icon);
        Glide.with(thumbImageView.getContext())
                .load(Integer.valueOf(sourceId))
                .into(thumbImageView);

        LinearLayout containerLl = itemViewHolder.findView(ViewIds.containerLl);
        itemViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so the listener receives the new
                // value: an unselected row tapped once reports true.
                habitWrapper.selected = !habitWrapper.selected;
                if (listener != null) {
                    listener.onLabChecked(habit, habitWrapper.selected);
                }
                containerLl.setBackgroundResource(habitWrapper.selected
                        ? ColorIds.habit_color_common
                        : ColorIds.white);
            }
        });
        // Also applied at bind time, so a recycled view starts with the colour that matches the
        // wrapper now bound to it.
        containerLl.setBackgroundResource(habitWrapper.selected
                ? ColorIds.habit_color_common
                : ColorIds.white);
    }

    public void setLabCheckedListener(OnLabCheckedListener listener) {
        this.listener = listener;
    }
}
