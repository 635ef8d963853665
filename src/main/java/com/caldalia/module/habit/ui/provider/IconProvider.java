/*
 * Binds each HabitLabel to an icon whose drawable is looked up by the label's text and loaded with
 * Glide into the row's image. Taps are reported to the listener given at construction, with the
 * row's layout position and the label.
 */
package com.caldalia.module.habit.ui.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.model.HabitLabel;
import com.bumptech.glide.Glide;

public class IconProvider extends SingleLayoutAdapter<HabitLabel> {
    public interface OnIconClickListener {
        void onIconClick(int position, HabitLabel icon);
    }

    private OnIconClickListener listener;
    private Context context;

    public IconProvider(Context context, OnIconClickListener listener) {
        super(LayoutIds.habit_item_icon);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, HabitLabel item) {
        // The label text is used as a drawable resource name; getIdentifier gives 0 when no such
        // drawable exists.
        int sourceId = context.getResources().getIdentifier(item.text,
                "drawable", context.getPackageName());
        Glide.with(context).load(Integer.valueOf(sourceId)).into((ImageView)itemViewHolder.findView(ViewIds.iv_icon));
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIconClick(itemViewHolder.getLayoutPosition(), item);
                }
            }
        });
    }
}
