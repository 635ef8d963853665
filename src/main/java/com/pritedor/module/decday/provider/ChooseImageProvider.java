/*
 * Binds each image URL in the list to a row: Glide loads the URL into iv_img with center cropping,
 * and a tap on cl_container passes the row's adapter position and its URL to the registered
 * listener, if there is one.
 */
package com.pritedor.module.decday.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.decday.DecDayIds;
import com.pritedor.module.decday.DecDayLayouts;

public class ChooseImageProvider extends SingleLayoutAdapter<String> {

    public ChooseImageProvider() {
        super(DecDayLayouts.decday_choose_image_provider);
    }

    @Override
    public void convert(final ItemViewHolder holder, String url) {
        ImageView imageView = (ImageView) holder.findView(DecDayIds.iv_img);
        ((RequestBuilder) Glide.with(holder.getRootView().getContext()).load(url).centerCrop()).into(imageView);

        // The URL is kept as the container's tag, and the click handler reads it back from the
        // tapped view rather than from this bind call.
        holder.findView(DecDayIds.cl_container).setTag(url);
        holder.findView(DecDayIds.cl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped while no listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), (String) view.getTag());
                }
            }
        });
    }

    /**
     * Stays null until setOnItemClickListener is called; replaced on each call.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i, String url);
    }

}
