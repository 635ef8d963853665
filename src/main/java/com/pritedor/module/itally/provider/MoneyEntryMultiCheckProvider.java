/*
 * Binds RecordTypeSummary rows into a list where each type's tag can be toggled, and tracks
 * toggled types in a map keyed by type id. Each bind shows the type's title and colour plus its
 * formatted total minutes, and adds a share of grandTotal for untoggled rows. Toggling updates the
 * map, notifies the SelectionListener and refreshes the whole adapter. Row taps outside the tag
 * report the adapter position instead.
 */
package com.pritedor.module.itally.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.appbase.view.TagView;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.bean.RecordTypeSummary;
import com.pritedor.module.itally.settings.DurationFormat;

import java.util.HashMap;

public class MoneyEntryMultiCheckProvider extends SingleLayoutAdapter<RecordTypeSummary> {

    /**
     * Created on the first toggle; setSelectedItems can also replace it or set it to null.
     */
    private HashMap<Long, RecordTypeSummary> selectedItems;
    private SelectionListener listener;

    /**
     * Base for the percentages; 0 means rows show no percentage.
     */
    private int grandTotal = 0;

    public MoneyEntryMultiCheckProvider(Context context) {
        super(ItallyLayout.itally_item_time_entry_muilty_check);
    }

    /**
     * Computes per-mille with integer division, then splits it into whole and tenth digits. For
     * example, grandTotal 300 and teat 100 give 100000 / 300 = 333, shown as 33.3%; tenths are
     * truncated, not rounded. convert calls it only when grandTotal is not 0.
     */
    public static String formatPercent(int grandTotal, int teat) {
        int result = teat * 1000 / grandTotal;
        return result / 10 + "." + result % 10 + "%";
    }

    public void setGrandTotal(int grandTotal) {
        this.grandTotal = grandTotal;
    }

    @Override
    public void convert(final ItemViewHolder holder, final RecordTypeSummary item) {
        TagView tv_name= (TagView) holder.findView(ItallyViewIds.tv_name);
        tv_name.setNeedDrawCheckCircle(false);
        tv_name.setTag(item);
        tv_name.setText(item.getRecordType().getTitle());
        tv_name.setMainColor(Color.parseColor(item.getRecordType().getColor()));
        holder.findView(ItallyViewIds.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordTypeSummary scheme = (RecordTypeSummary) v.getTag();
                toggleSelection(scheme.getRecordType().getId(), scheme, v);
            }
        });
        TextView tv_totaltime = (TextView) holder.findView(ItallyViewIds.tv_totaltime);
        String format;
        // A toggled row is drawn unchecked with the duration only; an untoggled row is drawn
        // checked and, when grandTotal is set, also gets its percentage.
        if (isSelected(item.getRecordType().getId())) {
            tv_name.setChecked(false);
            format = DurationFormat.format(item.getTotalMinite());
        } else {
            tv_name.setChecked(true);
            if (grandTotal != 0) {
                format = DurationFormat.format(item.getTotalMinite()) + "    " + formatPercent(grandTotal, item.getTotalMinite());
            } else {
                format = DurationFormat.format(item.getTotalMinite());
            }
        }
        tv_totaltime.setText(format);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());

                }
            }
        });

    }


    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Adding fires onSelected and removing fires onDeselected; the adapter is refreshed either way
     * so every row redraws its checked state.
     */
    @SuppressLint("UseSparseArrays")
    public void toggleSelection(Long item, RecordTypeSummary scheme, View view) {
        if (selectedItems == null) {
            selectedItems = new HashMap<>();
        }
        if (!selectedItems.containsKey(item)) {
            selectedItems.put(item, scheme);
            if (listener != null) {
                listener.onSelected();
            }
        } else {
            selectedItems.remove(item);
            if (listener != null) {
                listener.onDeselected();
            }
        }

        getAdapter().notifyDataSetChanged();
    }

    public void setSelectedItems(HashMap<Long, RecordTypeSummary> items) {
        selectedItems = items;
        getAdapter().notifyDataSetChanged();
    }

    public boolean isSelected(Long item) {
        // A null map counts as nothing toggled.
        return selectedItems != null && selectedItems.containsKey(item);
    }

    /**
     * Returns the live map, or null if nothing was ever toggled or set.
     */
    public HashMap<Long, RecordTypeSummary> getSelectedItems() {
        return selectedItems;
    }

    public interface SelectionListener {
        void onSelected();

        void onDeselected();

        void onItemClick(int position);
    }
}
