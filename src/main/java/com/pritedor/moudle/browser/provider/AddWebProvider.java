/*
 * Single-layout list adapter for an "add" entry. Its convert ignores the String item and only
 * wires the row's main container, so that a tap is forwarded to the registered OnAddClickListener.
 */
package com.pritedor.moudle.browser.provider;

import android.view.View;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.moudle.browser.BrowserIds;
import com.pritedor.moudle.browser.BrowserLayoutIds;

public class AddWebProvider extends SingleLayoutAdapter<String> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Null until setListener is called, and taps are ignored while it is null. The click handler
     * reads this field at tap time, so a later setListener also applies to rows that are already
     * bound.
     */
    private OnAddClickListener listener;

    public AddWebProvider() {
        super(BrowserLayoutIds.browser_item_browser_web_add_provider);
    }

    @Override
    public void convert(ItemViewHolder holder, String s) {
        View.OnClickListener containerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        };
        holder.findView(BrowserIds.ll_main_container).setOnClickListener(containerClickListener);
    }

    public void setListener(OnAddClickListener listener) {
        this.listener = listener;
    }
}
