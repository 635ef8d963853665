/*
 * Binds each color string to a swatch row by tinting the swatch drawable with that color. It shows
 * a check mark on the row whose color was last tapped. A tap stores the color in selectedColor and
 * reports the row's layout position and the color to the listener passed to the constructor.
 */
package com.pritedor.module.todo.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.PressedTintDrawable;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.todo.DrawableRes;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;

public class ColorPickerProvider extends SingleLayoutAdapter<String> {
    private Context context;
    private OnColorSelectedListener listener;
    /**
     * Empty means no row is checked. The click handler does not refresh any rows, so a new check
     * mark appears only when rows are next bound.
     */
    private String selectedColor = "";

    public ColorPickerProvider(Context context, OnColorSelectedListener listener) {
        super(LayoutRes.todo_item_colors);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(final ItemViewHolder holder, final String s) {
        Drawable swatch = context.getResources().getDrawable(DrawableRes.color_picker_swatch);
        Drawable[] ds = {swatch};
        // Color.parseColor throws for a string it cannot parse, so every item must be a valid
        // color string such as "#FF0000".
        PressedTintDrawable pressedTintDrawable = new PressedTintDrawable(ds, android.graphics.Color.parseColor(s));
        ImageView iv_color = (ImageView) holder.findView(TodoIdRes.iv_color);
        iv_color.setImageDrawable(pressedTintDrawable);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Set only when a listener exists, so without a listener taps never change the
                    // check mark.
                    selectedColor = s;
                    listener.onColorSelected(holder.getLayoutPosition(), s);

                }
            }
        });

        // The check mark is shown or hidden on every bind, so a recycled row cannot keep a mark
        // from the color it showed before.
        if (!TextUtils.isEmpty(selectedColor) && selectedColor.equals(s)) {
            holder.findView(TodoIdRes.iv_check).setVisibility(View.VISIBLE);
        } else {
            holder.findView(TodoIdRes.iv_check).setVisibility(View.GONE);
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int position, String color);
    }
}
