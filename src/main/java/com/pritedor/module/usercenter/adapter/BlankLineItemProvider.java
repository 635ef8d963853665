package com.pritedor.module.usercenter.adapter;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.model.BackUpPlaceholder;

/**
 * 空白分隔行
 */
public class BlankLineItemProvider extends SingleLayoutAdapter<BackUpPlaceholder> {
    public BlankLineItemProvider() {
        super(LayoutRes.usercenter_item_blankline);
    }

    @Override
    public void convert(ItemViewHolder holder, BackUpPlaceholder item) {

    }


}
