/*
 * Binds today's habit rows and lets a tap toggle completion in place. Each bind shows the title, a
 * formatted completed-day line, a round background in the habit's colour and the icon found by
 * drawable name. When status is 1, it also shows a cover and a success frame. A tap flips the
 * status on the HabitHit stored in the row's tag and updates the two overlay views directly,
 * without a rebind. It plays a sound only when marking the habit complete, then passes the
 * click-time adapter position and the habit to an optional listener.
 */
package com.caldalia.module.habit.ui.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.utils.SoundPlayUtils;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.HabitHit;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;

public class TodayHabitProvider extends SingleLayoutAdapter<HabitHit> {
    /**
     * Overwritten by every convert call, so it refers to the drawable of the most recently bound
     * row.
     */
    private TextDrawable background;
    public interface OnTodayClickListener {
        void onTodayClick(int position, HabitHit item);
    }

    private OnTodayClickListener listener;

    public TodayHabitProvider() {
        super(LayoutIds.habit_item_today_habit);
    }

    /**
     * Posts the sound through UiThreadUtils with a 500 ms delay when delay is true and 0 ms
     * otherwise; the only call shown passes false.
     */
    private void playSound(boolean delay){
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundPlayUtils.play(1);
            }
        }, delay ? 500 : 0);
    }
    @SuppressLint("CheckResult")
    @Override
    public void convert(ItemViewHolder itemViewHolder, HabitHit item) {
        Context context = itemViewHolder.getRootView().getContext();
        itemViewHolder.setText(ViewIds.title, item.getContent());
        TextView continuousDaysText = itemViewHolder.findView(ViewIds.subTitle);
        // The string resource is used as a format pattern, so it must contain one placeholder
        // compatible with the value getCompleteDay returns.
        continuousDaysText.setText(String.format(
                continuousDaysText.getContext().getResources().getString(StringIds.main_complete_day_string),
                item.getCompleteDay()));
        int position = itemViewHolder.getAdapterPosition();
        background = TextDrawable.builder()
                .buildRound("", Color.parseColor(item.getColor()));
        ImageView poster = itemViewHolder.findView(ViewIds.thumbnail_image);
        poster.setBackground(background);
        ImageView view = itemViewHolder.findView(ViewIds.icon);
        int sourceId =context.getResources().getIdentifier(item.getIcon(),
                "drawable", context.getPackageName());
        Glide.with(view.getContext())
                .load(Integer.valueOf(sourceId))
                .into(view);
        // Status 1 shows both overlays and any other value hides both, so a recycled row never
        // keeps the overlays of a completed habit.
        if(item.getStatus() == 1) {
            itemViewHolder.findView(ViewIds.completeCover).setVisibility(View.VISIBLE);
            TextDrawable background = TextDrawable.builder()
                    .buildRound("", 0xe0ffffff);
            ImageView completeCover = itemViewHolder.findView(ViewIds.completeCover);
            completeCover.setBackground(background);
            itemViewHolder.findView(ViewIds.success_frame).setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.findView(ViewIds.completeCover).setVisibility(View.GONE);
            itemViewHolder.findView(ViewIds.success_frame).setVisibility(View.GONE);
        }
        itemViewHolder.getRootView().setTag(item);
        itemViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HabitHit tag = (HabitHit)v.getTag();
                // The status is changed on the HabitHit object itself, so a later rebind of this
                // row draws the new state.
                if(tag.getStatus() == 1) {
                    tag.setStatus(0);
                    itemViewHolder.findView(ViewIds.completeCover).setVisibility(View.GONE);
                    itemViewHolder.findView(ViewIds.success_frame).setVisibility(View.GONE);
                } else {
                    tag.setStatus(1);
                    itemViewHolder.findView(ViewIds.completeCover).setVisibility(View.VISIBLE);
                    TextDrawable background = TextDrawable.builder()
                            .buildRound("", 0xe0ffffff);
                    ImageView completeCover = itemViewHolder.findView(ViewIds.completeCover);
                    completeCover.setBackground(background);
                    itemViewHolder.findView(ViewIds.success_frame).setVisibility(View.VISIBLE);
                    // The sound plays only on the change to complete, never when a tap clears
                    // completion.
                    playSound(false);
                }
                if (listener != null) {
                    // Called after the status change, so the listener sees the habit's new status.
                    listener.onTodayClick(itemViewHolder.getAdapterPosition(), (HabitHit)v.getTag());
                }
            }
        });
    }

    public void setTodayClickListener(OnTodayClickListener listener) {
        this.listener = listener;
    }

}
