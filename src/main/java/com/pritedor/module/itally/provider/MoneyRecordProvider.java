/*
 * Binds each MoneyRecord to a swipeable list row: a title and coloured dot from its MoneyType, a
 * signed and coloured amount chosen by record type, and an optional remark. Delete, edit and row
 * clicks pass the holder's adapter position, read at click time, to the listener set through
 * setListener. Edit also closes the swipe layout after notifying.
 */
package com.pritedor.module.itally.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.utils.ThemeUtils;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.appbase.view.SwipeItemLayout;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.ItallyColor;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.settings.DurationFormat;

import com.amulyakhare.textdrawable.TextDrawable;

/**
 * 每条记录
 */
public class MoneyRecordProvider extends SingleLayoutAdapter<MoneyRecord> {

    /**
     * Overwritten on every bind, so it holds only the dot of the most recently bound row.
     */
    private TextDrawable dotDrawable;

    public MoneyRecordProvider() {
        super(ItallyLayout.itally_item_money_record);
    }

    @Override
    public void convert(final ItemViewHolder holder, MoneyRecord data) {
        // Taken from the row's own view and used for the colour lookups below.
        final Context context = holder.getRootView().getContext();

        MoneyType currMoneyType = data.getMoneyType();
        if (currMoneyType != null) {
            holder.setText(ItallyViewIds.title, currMoneyType.getTitle());
            // Each record gets its own dot tinted with the type's colour. When the type is null,
            // the title and dot are cleared, so a recycled view does not keep values from an
            // earlier item.
            dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(currMoneyType.getColor()));
            ((ImageView) holder.findView(ItallyViewIds.iv_dot)).setImageDrawable(dotDrawable);
        } else {
            holder.setText(ItallyViewIds.title, "");
            ((ImageView) holder.findView(ItallyViewIds.iv_dot)).setImageDrawable(null);
        }

        TextView moneyText = (TextView) holder.findView(ItallyViewIds.tv_money);

        // Record type 0 is shown as an expense, with a leading minus in dark gray; any other value
        // is shown as income in the theme's primary colour.
        if (data.getRecordType() == 0) {
            // 支出
            moneyText.setText("-" + DurationFormat.formatAmount(data.getMoney()));
            moneyText.setTextColor(context.getResources().getColor(ItallyColor.dark_gray));
        } else {
            // 收入
            moneyText.setTextColor(ThemeUtils.getColorPrimary(context));
            moneyText.setText(DurationFormat.formatAmount(data.getMoney()));
        }

        TextView detailTv = (TextView) holder.findView(ItallyViewIds.tv_detail);
        // An empty or null remark hides the view with GONE so the row collapses; visibility is set
        // in both branches because a recycled row may carry the other state.
        if (!TextUtils.isEmpty(data.getRemark())) {
            detailTv.setVisibility(View.VISIBLE);
            detailTv.setText(data.getRemark());
        } else {
            detailTv.setVisibility(View.GONE);
        }

        holder.findView(ItallyViewIds.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Delete does not close the swipe layout here; the listener gets the current
                    // adapter position and decides what to remove.
                    listener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        holder.findView(ItallyViewIds.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onEditClick(holder.getAdapterPosition());
                }
                // Runs after the listener call and even when no listener is set, so the
                // swiped-open menu closes on every edit tap.
                SwipeItemLayout swipeItemLayout = (SwipeItemLayout) holder.findView(ItallyViewIds.swipe_layout);
                swipeItemLayout.close();
            }
        });

        holder.findView(ItallyViewIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Null until setListener is called; each callback checks before use.
     */
    private OnRecordActionListener listener;

    public interface OnRecordActionListener{
        void onDeleteClick(int position);

        void onItemClick(int adapterPosition);

        void onEditClick(int position);
    }

    public void setListener(OnRecordActionListener listener){
        this.listener = listener;
    }
}
