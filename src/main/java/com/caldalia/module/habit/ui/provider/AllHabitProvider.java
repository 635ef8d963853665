/*
 * Binds one habit row for the full habit list: title, an optional detail line, an icon looked up
 * by drawable name, a background from the habit's colour string and the completed-day count. Four
 * clickable views (delete, edit, archive and the row itself) each carry the bound habit as their
 * view tag and forward clicks to one shared ActionListener. The listener can be set or replaced at
 * any time, because each click reads the field when it happens. Every callback receives the
 * holder's adapter position at click time and the habit read back from the tag.
 */
package com.caldalia.module.habit.ui.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.HabitHit;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import com.bumptech.glide.Glide;

public class AllHabitProvider extends SingleLayoutAdapter<HabitHit> {

    public interface ActionListener {
        void onArchiveClick(int position, HabitHit habit);
        void onEditClick(int position, HabitHit habit);
        void onDeleteClick(int position, HabitHit habit);
        void onItemClick(int position, HabitHit habit);
    }

    /**
     * Null until setActionListener is called; clicks made while it is null are dropped silently.
     */
    private ActionListener actionListener;

    public AllHabitProvider() {
        super(LayoutIds.habit_item_all_habit);
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(ItemViewHolder itemViewHolder, HabitHit item) {
        Context context = itemViewHolder.getRootView().getContext();
        itemViewHolder.setText(ViewIds.tv_title, item.getContent());
        // The detail view's visibility is set in both branches, so a recycled row never keeps the
        // visibility left by a previous habit.
        if(TextUtils.isEmpty(item.getDetail())) {
            itemViewHolder.findView(ViewIds.tv_one_word).setVisibility(View.GONE);
        } else {
            itemViewHolder.findView(ViewIds.tv_one_word).setVisibility(View.VISIBLE);
            itemViewHolder.setText(ViewIds.tv_one_word, item.getDetail());
        }

        // getIdentifier returns 0 when no drawable matches the stored icon name.
        int sourceId =context.getResources().getIdentifier(item.getIcon(),
                "drawable", context.getPackageName());
        ImageView thumbImageView = itemViewHolder.findView(ViewIds.thumbnail_image);
        Glide.with(thumbImageView.getContext())
                .load(Integer.valueOf(sourceId))
                .into(thumbImageView);
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not in a
        // form it accepts, such as #RRGGBB.
        itemViewHolder.findView(ViewIds.root).setBackgroundColor(Color.parseColor(item.getColor()));
        TextView recycle_repeat_info = itemViewHolder.findView(ViewIds.recycle_repeat_info);
        recycle_repeat_info.setText(item.getCompleteDay() + "天");
        // The tag is reset on each bind, so the listener gets the habit the row currently shows,
        // not the one the view was first bound to.
        itemViewHolder.findView(ViewIds.btn_delete).setTag(item);
        itemViewHolder.findView(ViewIds.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // getAdapterPosition is read when the click happens rather than captured at
                    // bind time, so it reflects moves and removals made since the bind.
                    actionListener.onDeleteClick(itemViewHolder.getAdapterPosition(), (HabitHit)v.getTag());
                }
            }
        });
        itemViewHolder.findView(ViewIds.btn_edit).setTag(item);
        itemViewHolder.findView(ViewIds.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onEditClick(itemViewHolder.getAdapterPosition(), (HabitHit)v.getTag());
                }
            }
        });
        itemViewHolder.findView(ViewIds.btn_archiving).setTag(item);
        itemViewHolder.findView(ViewIds.btn_archiving).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onArchiveClick(itemViewHolder.getAdapterPosition(), (HabitHit)v.getTag());
                }
            }
        });
        itemViewHolder.findView(ViewIds.root).setTag(item);
        itemViewHolder.findView(ViewIds.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemClick(itemViewHolder.getAdapterPosition(), (HabitHit)v.getTag());
                }
            }
        });
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

}
