/*
 * Binds one Account per list row into a single item layout, showing its name and real account.
 * Taps on the row's main container go to an optional listener, together with the row position and
 * the bound Account.
 */
package com.pritedor.module.account.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.Account;
import com.pritedor.module.account.AccountLayouts;
import com.pritedor.module.account.ViewIds;

public class AccountProvider extends SingleLayoutAdapter<Account> {

    public AccountProvider(Context context) {
        super(AccountLayouts.account_item_account_provider);
    }

    @Override
    public void convert(final ItemViewHolder holder, final Account data) {
        // The Account is stored as the container's tag and read back in onClick, so a recycled row
        // reports whichever Account was bound to it last.
        holder.findView(ViewIds.ll_main_container).setTag(data);
        holder.findView(ViewIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until setOnItemClickListener has supplied a listener.
                if (listener!=null){
                    listener.onItemClick(holder.getAdapterPosition(),(Account)v.getTag());
                }
            }
        });
        TextView tvName= (TextView) holder.findView(ViewIds.tv_name);
        tvName.setText(data.accountName);
        tvName.setTag(data);

        holder.setText(ViewIds.tv_real_account,data.realAccount);

    }
    private OnItemClickListener listener;


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        listener = itemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position,Account data);
    }
}
