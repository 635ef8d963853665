/*
 * A list adapter that shows each board-type string in a row and reports taps on the row container
 * to an optional listener, along with the row position and the type. The string is stored as the
 * container's tag during binding, and the click handler reads it back from the tapped view.
 */
package com.pritedor.module.schulte.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.schulte.LayoutIds;
import com.pritedor.module.schulte.SchulteId;

/**
 * desc：type displayer
 */

public class SchulteTypeProvider extends SingleLayoutAdapter<String> {

    public SchulteTypeProvider(Context context) {
        super(LayoutIds.schulte_item_schulte_type_provider);
    }

    @Override
    public void convert(ItemViewHolder holder, String item) {
        TextView title = (TextView) holder.findView(SchulteId.title);
        title.setText(item);
        title.setTag(item);
        holder.findView(SchulteId.ll_main_container).setTag(item);
        holder.findView(SchulteId.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not when the row is bound.
                    listener.onTypeClick(holder.getAdapterPosition(), (String) v.getTag());
                }
            }
        });
    }

    /**
     * The field is read on each click, not at bind time, so a listener set after rows are bound
     * still receives their taps.
     */
    private OnTypeClickListener listener;

    public void setOnTypeClickListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnTypeClickListener {

        void onTypeClick(int postion, String type);

    }
}
