/*
 * Wraps an inflated item view, caching child lookups by id so that repeated binds skip
 * findViewById. The holder stores itself as the root view's tag, and it carries an
 * insertion-ordered set of selected ids for callers to fill.
 */
package com.pritedor.appbase.view;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class ItemViewHolder extends RecyclerView.ViewHolder
{
    private View rootView;
    private final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(final View view)
    {
        super(view);
        rootView = view;
        // Lets code that only has the item view get back its holder through getTag().
        rootView.setTag(this);
    }

    public ItemViewHolder setText(final int viewId, final String value)
    {
        ((TextView) findView(viewId)).setText(value);
        return this;
    }

    /**
     * The first lookup for an id searches the tree and caches the result. A miss stores null, so
     * the next call searches again.
     */
    public <T extends View> T findView(final int viewId)
    {
        View view = views.get(viewId);
        if (view == null)
        {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    public HashSet<Integer> getSelectedIds()
    {
        // Returns the live set, not a copy. Callers see insertion order because it is a
        // LinkedHashSet.
        return selectedIds;
    }

    public View getRootView()
    {
        return rootView;
    }

}
