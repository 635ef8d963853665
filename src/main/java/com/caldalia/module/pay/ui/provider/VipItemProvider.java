/*
 * Binds one membership item to the provider_vip_item layout and picks its duration labels from the
 * member type code. The original price is drawn struck through, and the discount price is set for
 * every item.
 */
package com.caldalia.module.pay.ui.provider;

import android.graphics.Paint;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.caldalia.module.pay.R;
import com.caldalia.module.pay.bean.ItemInfo;

public class VipItemProvider extends SingleLayoutAdapter<ItemInfo> {
    public VipItemProvider() {
        super(R.layout.provider_vip_item);
    }

    @Override
    public void convert(ItemViewHolder holder, ItemInfo item) {
        TextView priceTv = (TextView) holder.findView(R.id.priceTv);
        // setFlags replaces the paint flags rather than adding to them, so the price ends up with
        // exactly strike-through and anti-aliasing; this is reapplied on every bind.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Types 1 to 7 map to 7 days, 15 days, month, quarter, half year, year and permanent. For
        // example, type 3 with a price string of 30 shows 月度会员 and "¥ 30/月".
        if (item.getMemberType() == 1) {
            holder.setText(R.id.hintTypeTv, "7天");
            holder.setText(R.id.vipTypeTitleTv, "7天会员");
            holder.setText(R.id.priceTv, "¥ " + item.getPriceString() + "/7天");
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }else if (item.getMemberType() == 2) {
            holder.setText(R.id.hintTypeTv, "15天");
            holder.setText(R.id.vipTypeTitleTv, "15天会员");
            holder.setText(R.id.priceTv, "¥ " + item.getPriceString() + "/15天");
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }else if (item.getMemberType() == 3) {
            holder.setText(R.id.hintTypeTv, "月");
            holder.setText(R.id.vipTypeTitleTv, "月度会员");
            holder.setText(R.id.priceTv, "¥ " + item.getPriceString() + "/月");
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }else if (item.getMemberType() == 4) {
            holder.setText(R.id.hintTypeTv, "季");
            holder.setText(R.id.vipTypeTitleTv, "季度会员");
            holder.setText(R.id.priceTv, "¥ " + item.getPriceString() + "/季度");
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }else if (item.getMemberType() == 5) {
            holder.setText(R.id.hintTypeTv, "半年");
            holder.setText(R.id.vipTypeTitleTv, "半年会员");
            holder.setText(R.id.priceTv, "¥ " + item.getPriceString() + "/半年");
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }else if (item.getMemberType() == 6) {
            holder.setText(R.id.hintTypeTv, "年");
            holder.setText(R.id.vipTypeTitleTv, "年度会员");
            holder.setText(R.id.priceTv, "¥ " + item.getPriceString() + "/年");
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }else if (item.getMemberType() == 7) {
            holder.setText(R.id.hintTypeTv, "永久");
            holder.setText(R.id.vipTypeTitleTv, "永久会员");
            holder.setText(R.id.priceTv, "¥ " + item.getPriceString() + "/永久");
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }else{
            holder.setText(R.id.discountPriceTv, item.getDiscountPriceString());
        }
    }
}
