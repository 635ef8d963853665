package com.pritedor.module.usercenter.adapter;

import android.view.View;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.ViewIds;
import com.pritedor.module.usercenter.model.BackUpUrlItem;

public class BackupItemProvider extends SingleLayoutAdapter<BackUpUrlItem> {
    private OnBackupClickListener listener;

    public BackupItemProvider() {
        super(LayoutRes.usercenter_item_backup_provider);
    }

    @Override
    public void convert(final ItemViewHolder holder, BackUpUrlItem item) {
        holder.setText(ViewIds.tv_date, "" + item.getCreateTime());
        holder.findView(ViewIds.tv_backup).setTag(item);
        holder.findView(ViewIds.tv_backup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), (BackUpUrlItem) view.getTag());
                }
            }
        });
    }

    public void setListener(OnBackupClickListener listener) {
        this.listener = listener;
    }

    public interface OnBackupClickListener {
        void onItemClick(int position, BackUpUrlItem entry);
    }
}
