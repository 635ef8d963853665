/*
 * Binds each MoneyType to a checkable TagView on the record screen and tracks one selected
 * position shared by all rows. Each bind stores the MoneyType as the view's tag, colours the tag,
 * and checks it only when the holder's adapter position equals selectedPosition. A click moves the
 * selection unless the type's id is -1, then reports the position and type to the listener. Other
 * rows are not rebound by this class, so their checked state updates only when they are bound
 * again.
 */
package com.pritedor.module.itally.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.appbase.view.TagView;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;

/**
 * 记账页面的细分
 */
public class RecordTypeProvider extends SingleLayoutAdapter<MoneyType> {

    /**
     * The one selected row; set in the constructor, by setSelectedPosition, or by a click.
     */
    private int selectedPosition;

    public RecordTypeProvider(Context context, int selectedPosition) {
        super(ItallyLayout.itally_item_record_type);
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(final ItemViewHolder holder, final MoneyType data) {

        TagView tagViewText = (TagView) holder.findView(ItallyViewIds.tv_name);
        // The type is stored on the view so the click handler reads it back from the clicked view.
        tagViewText.setTag(data);

        tagViewText.setText(data.getTitle());
        tagViewText.setMainColor(Color.parseColor(data.getColor()));
        tagViewText.setUnCheckBgColor(Color.parseColor(data.getColor()));

        holder.findView(ItallyViewIds.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoneyType moneyType = (MoneyType) v.getTag();

                // A type with id -1 is still reported to the listener but does not move the
                // selection.
                if ( moneyType.getId() != -1) {
                    selectedPosition = holder.getAdapterPosition();
                }

                if(listener!=null){
                    listener.onTypeClick(holder.getAdapterPosition(), moneyType);
                }
            }
        });

        // Compared on every bind, so the check mark shows the selectedPosition in force when the
        // row was last bound.
        tagViewText.setChecked(holder.getAdapterPosition() == selectedPosition);
    }

    private OnRecordTypeClickListener listener;

    public interface OnRecordTypeClickListener{
        void onTypeClick(int position, MoneyType moneyType);
    }

    public void setListener(OnRecordTypeClickListener listener){
        this.listener = listener;
    }
}
