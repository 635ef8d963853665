/*
 * Binds each colour string to a swatch item: a one-layer PressedTintDrawable is built from the
 * swatch drawable and the parsed colour and set on the item's image. A click on the item reports
 * its layout position and the colour string to the listener passed to the constructor.
 */
package com.pritedor.module.itally.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.PressedTintDrawable;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.itally.ItallyDrawableIds;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;

public class ColorPickerProvider extends SingleLayoutAdapter<String> {

    /**
     * Used only to load the swatch drawable on each bind.
     */
    private Context context;

    public ColorPickerProvider(Context context, final OnColorClickListener onColorClickListener) {
        super(ItallyLayout.itally_item_colors);

        this.context = context;
        this.listener = onColorClickListener;
    }

    @Override
    public void convert(final ItemViewHolder holder , final String data) {
        Drawable[] layers = new Drawable[1];
        layers[0] = context.getResources().getDrawable(ItallyDrawableIds.color_picker_swatch);

        // data must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise parseColor
        // throws IllegalArgumentException during binding.
        PressedTintDrawable colorSelector = new PressedTintDrawable(layers, Color.parseColor(data));

        ((ImageView)holder.findView(ItallyViewIds.iv_color)).setImageDrawable(colorSelector);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择颜色
                if (listener != null) {
                    // The position is read when the click happens, so it reflects where the item
                    // is laid out then, not where it was when bound.
                    listener.onColorClick(holder.getLayoutPosition(), data);
                }
            }
        });
    }

    private OnColorClickListener listener;
    public interface OnColorClickListener{
        void onColorClick(int position, String color);
    }
}
