/*
 * Binds an AmountSummary to the budget header. It takes the remaining amount as amount minus
 * count, clamped at zero, and shows it on a circular progress bar with a percentage label.
 * Remaining, total and spent values are shown as two-decimal strings by dividing by 100. Each bind
 * also writes the total to ItallySettings and wires the split-budget switch and the edit button to
 * the one listener set through setListener, which may be null. The switch's checked state decides
 * whether the edit button or the sort title is visible, both at bind time and on later toggles.
 */
package com.pritedor.module.itally.provider;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.bean.AmountSummary;
import com.pritedor.module.itally.settings.ItallySettings;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

/**
 * 预算
 */
public class BudgetHeadProvider extends SingleLayoutAdapter<AmountSummary> {

    public BudgetHeadProvider() {
        super(ItallyLayout.itally_provider_budgethead);
    }

    @Override
    public void convert(ItemViewHolder holder, AmountSummary data) {
        // Remaining budget, e.g. amount 50000 and count 62000 give -12000, which is clamped to 0
        // so the ring and texts never show a negative remainder.
        double sub = data.amount - data.count;
        if (sub < 0) {
            sub = 0;
        }

        // Side effect on every bind: the total is truncated to int and saved to settings, so
        // showing the header also updates the stored budget.
        ItallySettings.setTotalBudget((int)data.amount);

        CircleProgressbar cpb = (CircleProgressbar) holder.findView(ItallyViewIds.cpb);

        // Max is the total and progress is the remainder, so the ring empties as spending grows;
        // the fill animates over 2000 ms.
        cpb.setMaxProgress((float) data.amount);
        cpb.setProgressWithAnimation((float) (sub), 2000);

        TextView cpbContentTv = (TextView) holder.findView(ItallyViewIds.cpbContent);
        // The percentage is truncated, e.g. sub 12345 of amount 50000 is 24.69, shown as "24%"; a
        // zero remainder takes the fixed "0%" label instead of the division.
        cpbContentTv.setText(sub == 0 ? ("剩余\n 0%") : ("剩余\n " +  (int)(sub /  data.amount * 100) + "%"));

        // 剩余
        TextView restBudgetContentTv = (TextView) holder.findView(ItallyViewIds.restBudgetContent);
        TextView budgetContentTv = (TextView) holder.findView(ItallyViewIds.budgetContent);
        TextView expandContentTv = (TextView) holder.findView(ItallyViewIds.expandContent);

        setAmountText(restBudgetContentTv, (int)sub);

        setAmountText(budgetContentTv, (int)data.amount);

        setAmountText(expandContentTv, data.count);

        TextView editTotalBudget = (TextView) holder.findView(ItallyViewIds.editTotalBudget);
        TextView sortBudgetTitle = (TextView) holder.findView(ItallyViewIds.sortBudgetTitle);

        Switch spitBudgetOpenSwitch = (Switch) holder.findView(ItallyViewIds.spitBudgetOpenSwitch);
        // The earlier listener is cleared and the new one is attached below, so restoring the saved
        // state does not call onSpitChanged.
        spitBudgetOpenSwitch.setOnCheckedChangeListener(null);
        spitBudgetOpenSwitch.setChecked(data.checked);

        // Initial visibility follows the restored switch state; the listener below applies the
        // same rule when the user toggles.
        editTotalBudget.setVisibility(data.checked?View.GONE:View.VISIBLE);
        sortBudgetTitle.setVisibility(data.checked?View.VISIBLE:View.GONE);

        spitBudgetOpenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener may be unset; visibility still flips locally either way.
                if(listener!=null){
                    listener.onSpitChanged(isChecked);
                }
                editTotalBudget.setVisibility(isChecked?View.GONE:View.VISIBLE);
                sortBudgetTitle.setVisibility(isChecked?View.VISIBLE:View.GONE);
            }
        });

        editTotalBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onEditClick();
                }
            }
        });

    }

    /**
     * 将分转换成 元
     */
    private void setAmountText(TextView amountText, int amount) {
        // 元的部分
        int unit = amount / 100;
        // Java's % keeps the dividend's sign, so cent is negative for negative amounts and is
        // printed through Math.abs, e.g. -1205 gives unit -12 and cent -5, shown as "-12.05".
        int cent = amount % 100;

        StringBuilder sb = new StringBuilder();
        // -99 到 -1 分时元的部分为 0，需要补上负号
        if (amount < 0 && unit == 0) {
            sb.append("-");
        }
        sb.append(unit).append(".");
        // Pads to two digits, e.g. 7 cents becomes "07" and 1207 becomes "12.07".
        if (Math.abs(cent) < 10) {
            sb.append("0").append(Math.abs(cent));
        } else {
            sb.append(Math.abs(cent));
        }

        amountText.setText(sb.toString());
    }


    /**
     * One listener shared by the switch and edit callbacks; it stays null until setListener is
     * called.
     */
    private OnBudgetActionListener listener;

    public interface OnBudgetActionListener{
        void onEditClick();

        void onSpitChanged(boolean isChecked);
    }

    public void setListener(OnBudgetActionListener listener){
        this.listener = listener;
    }

}
