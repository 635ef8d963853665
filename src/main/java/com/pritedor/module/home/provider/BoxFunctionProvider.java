/*
 * Binds BoxFunction entries into rows of the home_item_boxfunc_provider layout, one layout for
 * every row. Each row shows the function name and a round dot filled with the item's color. Taps
 * on the row container go to the listener set through setOnItemClickListener, along with the row's
 * adapter position and its item.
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

public class BoxFunctionProvider extends SingleLayoutAdapter<BoxFunction> {
    private TextDrawable drawable;
    private OnItemClickListener itemClickListener;

    public BoxFunctionProvider(Context context) {
        super(HomeLayoutRes.home_item_boxfunc_provider);

    }

    @Override
    public void convert(final ItemViewHolder holder, BoxFunction t) {
        // The click handler reads the item back from this tag rather than capturing t, so a
        // recycled row reports whichever item its last convert call bound.
        holder.findView(ViewIds.ll_main_container).setTag(t);
        holder.findView(ViewIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The listener is read when the tap happens, so it can be set after rows are
                // bound; until then taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), (BoxFunction) v.getTag());
                }
            }
        });
        TextView view = (TextView) holder.findView(ViewIds.title);

        view.setText(t.name);
        view.setTag(t);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, and
        // that would abort binding this row.
        drawable = TextDrawable.builder().buildRound("", Color.parseColor(t.color));
        ((ImageView) holder.findView(ViewIds.iv_dot)).setImageDrawable(drawable);


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    /**
     * Called with holder.getAdapterPosition() at tap time and the item stored in the container's
     * tag.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, BoxFunction item);

    }
}
