package com.pritedor.module.usercenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.ViewIds;
import com.pritedor.module.usercenter.model.BackUpTask;

public class CommonItemProvider extends SingleLayoutAdapter<BackUpTask> {
    public CommonItemProvider() {
        super(LayoutRes.usercenter_item_common);
    }

    @Override
    public void convert(final ItemViewHolder holder, final BackUpTask item) {
        TextView titleView = (TextView) holder.findView(ViewIds.tv_title);
        ImageView imgView = (ImageView) holder.findView(ViewIds.imgv_icon);
        imgView.setImageResource(item.getRetryCount());
        titleView.setText(item.getPath());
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
