/*
 * Binds a list of color strings to swatch items: each bind tints a swatch drawable with the parsed
 * color and wires a click that reports the item's position and color string to the listener given
 * at construction.
 */
package com.pritedor.appbase.ui.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.appbase.DrawableRes;
import com.pritedor.appbase.IdRes;
import com.pritedor.appbase.LayoutRes;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.PressedTintDrawable;
import com.pritedor.appbase.view.SingleLayoutAdapter;

public class ColorAdapter extends SingleLayoutAdapter<String> {

    private Context context;
    private OnColorSelectedListener listener;

    public ColorAdapter(Context context, OnColorSelectedListener listener) {
        super(LayoutRes.item_color2);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(final ItemViewHolder holder, final String color) {
        // A fresh drawable array is built on every bind, so no tinted drawable is shared between
        // rows.
        Drawable[] drawables = { context.getResources().getDrawable(DrawableRes.color_picker_swatch) };
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // list must hold valid color strings.
        PressedTintDrawable pressedTintDrawable = new PressedTintDrawable(drawables, Color.parseColor(color));
        ImageView ivColor = (ImageView) holder.findView(IdRes.iv_color);
        ivColor.setImageDrawable(pressedTintDrawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The position is read at click time, so it stays correct after items move
                    // without a rebind.
                    listener.onColorSelected(holder.getLayoutPosition(), color);
                }
            }
        });
    }

    public interface OnColorSelectedListener{
        void onColorSelected(int position, String color);
    }
}
