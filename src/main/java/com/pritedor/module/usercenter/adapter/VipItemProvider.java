package com.pritedor.module.usercenter.adapter;

import android.view.View;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.ViewIds;
import com.pritedor.module.usercenter.model.EmptyBackUpTask;

public class VipItemProvider extends SingleLayoutAdapter<EmptyBackUpTask> {
    public VipItemProvider() {
        super(LayoutRes.usercenter_item_vip);
    }

    @Override
    public void convert(final ItemViewHolder holder, final EmptyBackUpTask item) {
        holder.setText(ViewIds.tv_title, item.getPath());
        holder.findView(ViewIds.view_line).setVisibility(item.isEnabled() ? View.VISIBLE : View.GONE);
        holder.findView(ViewIds.layout_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getConfig() != null) {
                    item.getConfig().perform(holder.itemView.getContext(), holder.findView(ViewIds.layout_item), holder.getAdapterPosition());
                }
            }
        });
    }
}
