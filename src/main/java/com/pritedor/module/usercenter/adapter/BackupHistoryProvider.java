package com.pritedor.module.usercenter.adapter;

import android.view.View;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.ViewIds;
import com.pritedor.module.usercenter.model.BackUpEntry;

public class BackupHistoryProvider extends SingleLayoutAdapter<BackUpEntry> {
    private OnHistoryClickListener listener;

    public BackupHistoryProvider() {
        super(LayoutRes.usercenter_item_backup_provider);
    }

    @Override
    public void convert(final ItemViewHolder holder, BackUpEntry item) {
        holder.setText(ViewIds.tv_date, "" + item.name);
        holder.findView(ViewIds.tv_backup).setTag(item);
        holder.findView(ViewIds.tv_backup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), (BackUpEntry) view.getTag());
                }
            }
        });
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnHistoryClickListener {
        void onItemClick(int position, BackUpEntry entry);
    }
}
