/*
 * Binds each string as a checkable pill and keeps the selection in a map from text to the adapter
 * position it was selected at. A tap goes through toggleItem, which adds or removes the text and
 * notifies the optional SelectionListener. It then refreshes the whole adapter, so every row
 * re-reads its checked state from isSelected. getSelectedPositions turns the map into a sorted
 * list of positions for callers.
 */
package com.caldalia.module.habit.ui.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.habit.module.base.ColorIds;
import app.res3.DimenIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class TextProvider extends SingleLayoutAdapter<String> {
    public interface SelectionListener {
        void onSelected();
        void onDeselected();
    }

    /**
     * Zero means no custom colour; the checked background then falls back to a resource colour.
     */
    private int selectedColor;
    /**
     * Created lazily in toggleItem; null and empty both mean nothing is selected. Keys are item
     * texts, so rows with equal text share one entry and are checked together.
     */
    private HashMap<String, Integer> selectedItems;

    public TextProvider(Context context) {
        super(LayoutIds.habit_item_text);
    }
    public void setSelectedColor(int color){
        selectedColor = color;
    }
    @Override
    public void convert(ItemViewHolder itemViewHolder, String item) {
        CheckBox checkBox = itemViewHolder.findView(ViewIds.cb_text);
        Context context = itemViewHolder.getRootView().getContext();
        StateListDrawable stateListDrawable = new StateListDrawable();

        int radius = context.getResources().getDimensionPixelSize(DimenIds.corner_40);

        GradientDrawable selected = new GradientDrawable();
        selected.setColor(selectedColor == 0 ? context.getResources().getColor(ColorIds.habit_color_AEDCD0) : selectedColor);//color  设置填充色
        selected.setStroke(1, context.getResources().getColor(ColorIds.black));//设置边框粗细和颜色
        selected.setCornerRadius(radius);//设置四个圆角半径
        // The checked state is added first because the empty state set that follows matches every
        // state. In the opposite order, the checked background would never be chosen.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selected);

        GradientDrawable decheck = new GradientDrawable();
        decheck.setColor(context.getResources().getColor(ColorIds.white));
        decheck.setStroke(1, context.getResources().getColor(ColorIds.black));
        decheck.setCornerRadius(radius);
        stateListDrawable.addState(new int[]{}, decheck);

        checkBox.setBackgroundDrawable(stateListDrawable);
        checkBox.setText(item);
        checkBox.setTag(item);

        itemViewHolder.findView(ViewIds.cb_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                toggleItem(tag, itemViewHolder.getAdapterPosition(), v);
            }
        });
        // The checked state comes from the map rather than from the view, so a recycled checkbox
        // shows the selection of the text now bound to it.
        if(isSelected(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    private SelectionListener listener;

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("UseSparseArrays")
    public void toggleItem(String text, Integer index, View view) {
        if (selectedItems == null) {
            selectedItems = new HashMap<>();
        }

        // A text absent from the map is added with its current position and reported as selected.
        // A text already present is removed, whatever position it was stored with.
        if (!selectedItems.containsKey(text)) {
            selectedItems.put(text, index);
            if (listener != null) {
                listener.onSelected();
            }
        } else {
            selectedItems.remove(text);
            if (listener != null) {
                listener.onDeselected();
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Stores the given map itself, so later toggles change the caller's map; passing null clears
     * the selection.
     */
    public void setSelectedItems(HashMap<String, Integer> items) {
        selectedItems = items;
        getAdapter().notifyDataSetChanged();
    }

    public boolean isSelected(String text) {
        return selectedItems != null && selectedItems.containsKey(text);
    }

    public List<Integer> getSelectedPositions() {
        // Returns null, not an empty list, when nothing is selected.
        if (selectedItems == null || selectedItems.size() == 0) {
            return null;
        }

        List<Integer> positions = new ArrayList<>();
        for (String key : selectedItems.keySet()) {
            positions.add(selectedItems.get(key));
        }
        // Sorted ascending: texts selected at positions 4 and then 1 give [1, 4].
        Collections.sort(positions);

        return positions;
    }
}
