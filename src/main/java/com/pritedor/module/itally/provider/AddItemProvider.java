/*
 * Binds a CategoryItem as an add tile in a single-layout list. The item's name becomes the title,
 * drawn in a fixed colour beside the add icon with the count hidden. A tap on the container
 * notifies an optional listener.
 */
package com.pritedor.module.itally.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.itally.ItallyDrawableIds;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.bean.CategoryItem;

public class AddItemProvider extends SingleLayoutAdapter<CategoryItem> {


    private AddClickListener listener;

    public AddItemProvider(Context context) {
        super(ItallyLayout.itally_item_add);
    }



    @Override
    public void convert(ItemViewHolder holder, final CategoryItem item) {

        TextView tvTitle = (TextView) holder.findView(ItallyViewIds.title);
        tvTitle.setText(item.name);
        TextView tvNumbers = (TextView) holder.findView(ItallyViewIds.tv_numbers);
        ImageView dot = (ImageView) holder.findView(ItallyViewIds.iv_dot);
        dot.setImageResource(ItallyDrawableIds.itally_ic_add_item);
        tvTitle.setTextColor(0xff1296db);
        tvNumbers.setVisibility(View.GONE);


        // The tag holds the item, but onAddClick takes no arguments, so a listener cannot tell
        // which tile was tapped.
        holder.findView(ItallyViewIds.ll_main_container).setTag(item);
        holder.findView(ItallyViewIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before a listener is set do nothing.
                if (listener != null) {
                    listener.onAddClick();
                }

            }
        });

    }

    public void setOnAddClickListener(AddClickListener listener) {
        this.listener = listener;
    }

    public interface AddClickListener {
        void onAddClick();
    }
}
