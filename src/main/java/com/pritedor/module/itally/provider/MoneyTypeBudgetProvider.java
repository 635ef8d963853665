/*
 * Binds a MoneyType to a per-category budget row: title, coloured dot, spent total and a rounded
 * progress bar measured against the category's budget. A zero budget shows a "设置预算" prompt and an
 * empty bar out of 100 instead. The bar's background is the category colour with an added alpha
 * prefix. Tapping the budget label hands the bound MoneyType to the listener.
 */
package com.pritedor.module.itally.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.settings.DurationFormat;

import com.amulyakhare.textdrawable.TextDrawable;

/**
 * 多个预算之一
 */
public class MoneyTypeBudgetProvider extends SingleLayoutAdapter<MoneyType> {

    /**
     * Overwritten on every bind; only the last row's dot is kept.
     */
    private TextDrawable dotDrawable;

    public MoneyTypeBudgetProvider() {
        super(ItallyLayout.itally_item_money_type_budget);
    }

    public void setPosition(int position) {

    }

    @Override
    public void convert(ItemViewHolder holder, final MoneyType data) {
        holder.getRootView().getContext();

        String mTypeName = data.getTitle();
        holder.setText(ItallyViewIds.title, mTypeName);

        dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(data.getColor()));

        ((ImageView) holder.findView(ItallyViewIds.iv_dot)).setImageDrawable(dotDrawable);

        holder.setText(ItallyViewIds.tv_money, "支出：" + DurationFormat.formatAmount(data.totalMoney));

        BaseRoundCornerProgressBar roundCornerProgressBar = null;

        roundCornerProgressBar = (RoundCornerProgressBar) holder.findView(ItallyViewIds.rpb);

        float actualMoney = 0;
        // With a budget, progress is the spent total against it, e.g. budget 500 and totalMoney
        // 320 fill the bar to 320/500; without one the bar is forced to 0 of 100 so no spending
        // shows.
        if (data.getBudget() != 0) {
            holder.setText(ItallyViewIds.budget, DurationFormat.formatIntegerAmount(data.getBudget()) + "元");
            roundCornerProgressBar.setMax(data.getBudget());
            actualMoney = data.totalMoney;
        } else {
            holder.setText(ItallyViewIds.budget, "设置预算");
            roundCornerProgressBar.setMax(100);
            actualMoney = 0;
        }
        roundCornerProgressBar.setProgress(actualMoney);

        roundCornerProgressBar.setProgressColor(Color.parseColor(data.getColor()));
        String color = data.getColor();
        // For a "#RRGGBB" colour, "60" is inserted after '#' to form "#60RRGGBB", the same colour
        // with alpha 0x60 as a lighter track, e.g. "#ff0000" becomes "#60ff0000". Other forms use
        // a fixed translucent colour, and a parse failure is logged and leaves the background as
        // it was.
        if (!TextUtils.isEmpty(color) && color.contains("#") && color.length() == 7) {
            StringBuilder sbColor = new StringBuilder(color);
            sbColor.insert(1, "60");
            try {
                roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor(sbColor.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#608bd3dd"));
        }

        holder.findView(ItallyViewIds.budget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // data is final and captured, so the click reports the MoneyType bound at that
                    // time.
                    listener.onBudgetClick(data);
                }
            }
        });
    }

    private OnBudgetClickListener listener;

    public interface OnBudgetClickListener{
        void onBudgetClick(MoneyType moneyType);
    }

    public void setListener(final OnBudgetClickListener listener){
        this.listener = listener;
    }
}
