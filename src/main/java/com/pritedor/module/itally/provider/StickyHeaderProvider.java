/*
 * Binds a CategoryTotal to a sticky header that shows two renderings of its date label, using
 * DateUtils styles 5 and 0, plus income and expense amounts. Income is taken from itemCount and
 * expense from total, and both are formatted by DurationFormat.formatAmount.
 */
package com.pritedor.module.itally.provider;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.core.utils.DateUtils;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.bean.CategoryTotal;
import com.pritedor.module.itally.settings.DurationFormat;

/**
 * 粘性
 */
public class StickyHeaderProvider extends SingleLayoutAdapter<CategoryTotal> {

    public StickyHeaderProvider() {
        super(ItallyLayout.itally_item_stick_header);
    }

    @Override
    public void convert(ItemViewHolder holder, CategoryTotal data) {
        holder.getRootView().getContext();
        // The same label feeds both date texts; only the style argument differs.
        holder.setText(ItallyViewIds.tv_sticky_day, DateUtils.formatDateStyle(data.label, 5));
        holder.setText(ItallyViewIds.tv_sticky_week, DateUtils.formatDateStyle(data.label, 0));
        holder.setText(ItallyViewIds.tv_sticky_income, "收入: " + DurationFormat.formatAmount(data.itemCount));
        holder.setText(ItallyViewIds.tv_sticky_expend, "支出: " + DurationFormat.formatAmount(data.total));
    }
}
