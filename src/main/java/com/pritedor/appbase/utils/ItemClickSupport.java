package com.pritedor.appbase.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.IdRes;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Item click listener for a RecyclerView with a MultiTypeAdapter: every attached item view gets a
 * click listener that reports the adapter and the item's adapter position. The support object is
 * kept as a tag of the RecyclerView.
 */
public class ItemClickSupport {

    private final RecyclerView recyclerView;
    private OnItemClick onItemClick;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick.onItemClick((MultiTypeAdapter) recyclerView.getAdapter(), v, position);
                }
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (onItemClick != null) {
                view.setOnClickListener(onClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(IdRes.base_item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * The support of the RecyclerView, created on the first call.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(IdRes.base_item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    /**
     * Detaches the support from the RecyclerView; returns the removed support or null.
     */
    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(IdRes.base_item_click_support);
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
            view.setTag(IdRes.base_item_click_support, null);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClick listener) {
        onItemClick = listener;
        return this;
    }

    /**
     * Click callback; subclasses override onItemClick.
     */
    public static class OnItemClick {
        public void onItemClick(MultiTypeAdapter adapter, View v, int position) {
        }
    }
}
