/*
 * Binds a MonthlySummary to a monthly bill row: the month number followed by "月", and income,
 * expense and balance. Each amount is truncated to int and shown as a two-decimal string by
 * dividing by 100.
 */
package com.pritedor.module.itally.provider;

import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.bean.MonthlySummary;

/**
 * 统计收入、支出、结余
 */
public class MonthBillProvider extends SingleLayoutAdapter<MonthlySummary> {

    public MonthBillProvider() {
        super(ItallyLayout.itally_provider_month_bill);
    }

    @Override
    public void convert(ItemViewHolder holder, MonthlySummary data) {
        holder.setText(ItallyViewIds.monthTv, data.getMonth() + "月");

        TextView incomeMoneyText = (TextView) holder.findView(ItallyViewIds.incomeMoneyTv);
        TextView expandMoneyText = (TextView) holder.findView(ItallyViewIds.expandMoneyTv);
        TextView balanceMoneyText = (TextView) holder.findView(ItallyViewIds.balanceMoneyTv);

        // The (int) cast drops any fraction before formatting, e.g. 1234.9 becomes 1234 and is
        // shown as "12.34".
        setAmountText(incomeMoneyText, (int)data.getIncomeMoney());
        setAmountText(expandMoneyText, (int)data.getExpandMoney());
        setAmountText(balanceMoneyText, (int)data.getBalanceMoney());

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 将分转换成 元
     */
    private void setAmountText(TextView amountText, int amount) {
        // 元的部分
        int unit = amount / 100;
        // A balance can be negative: -3050 gives unit -30 and cent -50, shown as "-30.50"; -7
        // gives unit 0, so the minus is added by hand to get "-0.07".
        int cent = amount % 100;

        StringBuilder sb = new StringBuilder();
        // -99 到 -1 分时元的部分为 0，需要补上负号
        if (amount < 0 && unit == 0) {
            sb.append("-");
        }
        sb.append(unit).append(".");
        // Keeps two decimal places, e.g. 5 cents is shown as "05".
        if (Math.abs(cent) < 10) {
            sb.append("0").append(Math.abs(cent));
        } else {
            sb.append(Math.abs(cent));
        }

        amountText.setText(sb.toString());
    }
}
