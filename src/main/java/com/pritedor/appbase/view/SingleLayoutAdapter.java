/*
 * A MultiType item binder that uses one layout for every item. It inflates the layout into an
 * ItemViewHolder and passes each bound item to the subclass's convert with the types already cast.
 * Subclasses must implement convert, and can also override bindItem or recycleHolder, which the
 * binder calls on bind and on recycle.
 */
package com.pritedor.appbase.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleLayoutAdapter<T> extends me.drakeet.multitype.ItemViewBinder
{
    private final int layoutId;

    public SingleLayoutAdapter(final int layoutId)
    {
        this.layoutId = layoutId;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent)
    {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still gives the inflated root its layout params.
        return new ItemViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                     final Object item)
    {
        // Unchecked cast: an item that is not a T only fails when convert uses it.
        bindItem((ItemViewHolder) holder, (T) item);
    }

    /**
     * By default this just calls convert. Overriding it skips convert unless the override calls
     * super.
     */
    protected void bindItem(final ItemViewHolder holder, final T item)
    {
        convert(holder, item);
    }

    public abstract void convert(ItemViewHolder holder, T item);

    @Override
    protected void onViewRecycled(final RecyclerView.ViewHolder holder)
    {
        // Holders must be ItemViewHolder, which onCreateViewHolder is guaranteed to create.
        recycleHolder((ItemViewHolder) holder);
    }

    /**
     * An override should call super so the binder's own recycle handling still runs.
     */
    protected void recycleHolder(final ItemViewHolder viewHolder)
    {
        super.onViewRecycled(viewHolder);
    }

}
