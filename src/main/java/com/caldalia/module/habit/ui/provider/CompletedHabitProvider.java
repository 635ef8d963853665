/*
 * Binds a completed habit row: title, icon resolved by drawable name, background parsed from the
 * habit's colour, and the completed-day count with a unit suffix. The detail line is hidden in
 * this list. Only the archive button reacts to clicks. It passes the click-time adapter position,
 * and the habit read back from the button's tag, to an optional listener.
 */
package com.caldalia.module.habit.ui.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.HabitHit;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import com.bumptech.glide.Glide;

public class CompletedHabitProvider extends SingleLayoutAdapter<HabitHit> {

    public interface OnArchiveListener {
        void onArchiveClick(int position, HabitHit habit);
    }

    private OnArchiveListener listener;

    public CompletedHabitProvider() {
        super(LayoutIds.item_complite_habit);
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(ItemViewHolder itemViewHolder, HabitHit item) {
        Context context = itemViewHolder.getRootView().getContext();
        itemViewHolder.setText(ViewIds.tv_title, item.getContent());
        // Hidden on every bind, unlike in the full list, so the detail text never shows here.
        itemViewHolder.findView(ViewIds.tv_one_word).setVisibility(View.GONE);
        int sourceId =context.getResources().getIdentifier(item.getIcon(),
                "drawable", context.getPackageName());
        ImageView thumbImageView = itemViewHolder.findView(ViewIds.thumbnail_image);
        Glide.with(thumbImageView.getContext())
                .load(Integer.valueOf(sourceId))
                .into(thumbImageView);
        itemViewHolder.findView(ViewIds.root).setBackgroundColor(Color.parseColor(item.getColor()));
        TextView recycle_repeat_info = itemViewHolder.findView(ViewIds.recycle_repeat_info);
        recycle_repeat_info.setText(item.getCompleteDay() + "天");
        // The tag is refreshed on every bind, so a recycled row reports the habit it currently
        // displays.
        itemViewHolder.findView(ViewIds.btn_archiving).setTag(item);
        itemViewHolder.findView(ViewIds.btn_archiving).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.onArchiveClick(itemViewHolder.getAdapterPosition(), (HabitHit)v.getTag());
                }
            }
        });
    }

    public void setArchiveListener(OnArchiveListener listener) {
        this.listener = listener;
    }
}
