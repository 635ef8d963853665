/*
 * Binds BoxFunction entries into rows of the home_item_boxfunc_sort_provider layout, the layout
 * used for the sort list. Each row gets a title and a round colored dot. A tap on the row
 * container is passed with the row's adapter position to the listener registered through
 * setOnItemClickListener.
 */
package com.pritedor.module.home.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.ViewIds;

import com.amulyakhare.textdrawable.TextDrawable;

public class BoxFunctionSortProvider extends SingleLayoutAdapter<BoxFunction> {
    private TextDrawable drawable;
    private OnItemClickListener itemClickListener;

    public BoxFunctionSortProvider(Context context) {
        super(HomeLayoutRes.home_item_boxfunc_sort_provider);

    }

    @Override
    public void convert(final ItemViewHolder holder, BoxFunction t) {
        // The tag is rewritten on every bind and read back in onClick, so the item sent to the
        // listener always matches what the row currently shows.
        holder.findView(ViewIds.ll_main_container).setTag(t);
        holder.findView(ViewIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no listener set, taps are ignored without error.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), (BoxFunction) v.getTag());
                }
            }
        });
        // The title view also holds the item as its tag, next to the container's tag.
        TextView view = (TextView) holder.findView(ViewIds.title);

        view.setText(t.name);
        view.setTag(t);
        // An empty-text round drawable gives a plain dot; t.color has to be a string
        // Color.parseColor accepts, or binding throws.
        drawable = TextDrawable.builder().buildRound("", Color.parseColor(t.color));
        ((ImageView) holder.findView(ViewIds.iv_dot)).setImageDrawable(drawable);


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    public interface OnItemClickListener {
        public void onItemClick(int position, BoxFunction item);

    }
}
