/*
 * Binds a list of color strings to swatch items that all use one layout. Each item shows a swatch
 * drawable tinted with its parsed color. A tap reports the item's position and color string to the
 * listener given at construction, if there is one.
 */
package com.pritedor.module.normalfunc.colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.PressedTintDrawable;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.normalfunc.DrawableIds;
import com.pritedor.module.normalfunc.LayoutRes;
import com.pritedor.module.normalfunc.ViewIds;

public class ColorPickerAdapter extends SingleLayoutAdapter<String> {

    private Context context;

    private OnColorSelectedListener listener;


    public ColorPickerAdapter(Context context, OnColorSelectedListener listener) {
        super(LayoutRes.normal_func_item_colors);

        this.context = context;

        this.listener = listener;
    }

    @Override
    public void convert(final ItemViewHolder holder, final String color) {

        // PressedTintDrawable takes an array of layers, and here it holds only the swatch.
        Drawable[] drawables = new Drawable[1];
        Resources res = context.getResources();
        drawables[0] = res.getDrawable(DrawableIds.color_picker_swatch);

        ImageView colorView = (ImageView) holder.findView(ViewIds.iv_color);
        // Color.parseColor accepts strings such as "#d9d9e9" and throws IllegalArgumentException
        // on a string it cannot parse, so every item must hold a valid color.
        PressedTintDrawable drawable = new PressedTintDrawable(drawables, Color.parseColor(color));
        colorView.setImageDrawable(drawable);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the item was bound, so
                    // it follows the item if the list has shifted since.
                    listener.onColorSelected(holder.getLayoutPosition(), color);
                }
            }
        });
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int position, String color);
    }


}
