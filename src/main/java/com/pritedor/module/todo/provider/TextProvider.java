/*
 * Shows text items as tappable rows and tracks the selection in a map from each text to the
 * adapter position it had when tapped. A tap toggles that entry, calls onAdded or onRemoved on the
 * selection listener, and refreshes the whole adapter. The refresh makes convert repaint every
 * row: theme colorPrimary background with white text when selected, transparent background with
 * dark gray text otherwise. getSelectedPositions turns the stored positions into a sorted list.
 */
package com.pritedor.module.todo.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TextProvider extends SingleLayoutAdapter<String> {
    private Context context;
    /**
     * Keyed by the text itself, so duplicate strings in the list are highlighted together but
     * store only one position. It stays null until the first toggle or a call to setSelectedMap.
     */
    private HashMap<String, Integer> selectedMap;
    private OnSelectionChangeListener selectionListener;

    public TextProvider(Context context) {
        super(LayoutRes.todo_item_text);
        this.context = context;
    }

    @Override
    public void convert(final ItemViewHolder holder, String text) {
        TextView tv_text = (TextView) holder.findView(TodoIdRes.tv_text);
        tv_text.setText(text);
        tv_text.setTag(text);
        holder.findView(TodoIdRes.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String tag = (String) view.getTag();
                toggleSelection(tag, holder.getAdapterPosition(), view);
            }
        });
        if (isSelected(text)) {
            final TypedValue value = new TypedValue();
            // Passing true resolves any chain of theme references, so value.data ends up holding
            // the final color.
            context.getTheme().resolveAttribute(com.pritedor.module.todo.AttrRes.colorPrimary, value, true);
            tv_text.setBackgroundColor(value.data);
            tv_text.setTextColor(context.getResources().getColor(com.pritedor.module.todo.ColorRes.white));
        } else {
            tv_text.setBackgroundColor(context.getResources().getColor(com.pritedor.module.todo.ColorRes.transparent));
            tv_text.setTextColor(context.getResources().getColor(com.pritedor.module.todo.ColorRes.dark_gray));
        }

    }

    public void setSelectionListener(OnSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @SuppressLint("UseSparseArrays")
    public void toggleSelection(String tag, Integer position, View view) {
        if (selectedMap == null) {
            selectedMap = new HashMap<>();
        }
        if (!selectedMap.containsKey(tag)) {
            selectedMap.put(tag, position);
            if (selectionListener != null) selectionListener.onAdded();
        } else {
            selectedMap.remove(tag);
            if (selectionListener != null) selectionListener.onRemoved();
        }
        // A full refresh is needed because selection colors are applied only inside convert.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Keeps the caller's map itself, so later toggles change that same map. Passing null makes
     * every row unselected.
     */
    public void setSelectedMap(HashMap<String, Integer> selectedMap) {
        this.selectedMap = selectedMap;
        getAdapter().notifyDataSetChanged();
    }

    public boolean isSelected(String s) {
        if (selectedMap == null) return false;
        return selectedMap.containsKey(s);
    }

    public List<Integer> getSelectedPositions() {
        // Returns null rather than an empty list when nothing is selected, so callers must check
        // for null.
        if (selectedMap == null || selectedMap.size() == 0) return null;
        List<Integer> l = new ArrayList<>();
        Iterator<String> iterator = selectedMap.keySet().iterator();
        while (iterator.hasNext()) {
            l.add(selectedMap.get(iterator.next()));
        }
        // Sorted ascending because HashMap iteration order is not defined. For example, tapping
        // rows 5 and then 2 yields [2, 5].
        Collections.sort(l);
        return l;
    }

    public interface OnSelectionChangeListener {
        void onAdded();

        void onRemoved();
    }

}
