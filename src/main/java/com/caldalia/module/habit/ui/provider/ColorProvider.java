/*
 * Binds each colour string to a swatch image tinted with that colour, and reports taps to the
 * listener passed in at construction, with the row's layout position and the colour string.
 */
package com.caldalia.module.habit.ui.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.PressedTintDrawable;
import com.pritedor.appbase.view.SingleLayoutAdapter;

import app.res3.DrawableIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class ColorProvider extends SingleLayoutAdapter<String> {
    public interface OnColorClickListener {
        void onColorClick(int position, String color);
    }

    private Context context;
    private OnColorClickListener listener;

    public ColorProvider(Context context, OnColorClickListener listener) {
        super(LayoutIds.habit_item_colors);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, String item) {
        Drawable drawable[] = {
                context.getResources().getDrawable(DrawableIds.color_picker_swatch),
        };
        ImageView imageView = itemViewHolder.findView(ViewIds.iv_color);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // item must be a valid colour string such as #FF8800.
        imageView.setImageDrawable(new PressedTintDrawable(drawable, Color.parseColor(item)));
        // Each bind installs a new click listener that captures that bind's colour, so a recycled
        // row reports the colour it now shows.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColorClick(itemViewHolder.getLayoutPosition(), item);
                }
            }
        });
    }
}
