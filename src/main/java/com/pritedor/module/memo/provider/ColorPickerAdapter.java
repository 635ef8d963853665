/*
 * Shows a list of colour strings as swatches and tracks one selected colour. Each bound row parses
 * its string into a colour, wraps the swatch drawable in a PressedTintDrawable with that colour,
 * and shows a check mark only when its string equals selectedColor. A tap records the colour and
 * reports the row's position and string to the listener.
 */
package com.pritedor.module.memo.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.PressedTintDrawable;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.memo.MemoDrawableIds;
import com.pritedor.module.memo.MemoLayouts;
import com.pritedor.module.memo.MemoViewIds;

public class ColorPickerAdapter extends SingleLayoutAdapter<String> {

    public interface OnColorSelectedListener{
        void onColorSelected(int position, String colorStr);
    }

    private Context context;
    private OnColorSelectedListener listener;
    /**
     * Empty means no row shows a check mark; taps and setSelectedColor both change it.
     */
    private String selectedColor = "";

    public ColorPickerAdapter(Context context, OnColorSelectedListener listener) {
        super(MemoLayouts.memo_item_color3);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(final ItemViewHolder helper, final String data) {
        Drawable d = context.getResources().getDrawable(MemoDrawableIds.color_picker_swatch);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // item must be a parseable colour.
        Drawable drawable = new PressedTintDrawable(new Drawable[]{d}, Color.parseColor(data));
        ImageView iv = (ImageView) helper.findView(MemoViewIds.iv_color);
        iv.setImageDrawable(drawable);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The selection is stored only when a listener is set; other rows keep their
                    // check marks until they are bound again.
                    selectedColor = data;
                    listener.onColorSelected(helper.getLayoutPosition(), data);
                }
            }
        });
        // Example: with selectedColor "#FF0000", only the row bound to "#FF0000" shows iv_check; a
        // null or empty selection hides it on every row.
        if (!TextUtils.isEmpty(selectedColor)){
            if (selectedColor.equals(data)){
                helper.findView(MemoViewIds.iv_check).setVisibility(View.VISIBLE);
            } else {
                helper.findView(MemoViewIds.iv_check).setVisibility(View.GONE);
            }
        } else {
            helper.findView(MemoViewIds.iv_check).setVisibility(View.GONE);
        }
    }

    public void setSelectedColor(String color){
        this.selectedColor = color;
    }
}
