/*
 * Lets the user reorder RecyclerView items by long-pressing and dragging them up or down, with
 * swiping turned off. ItemTouchHelper drives the calls: onSelectedChanged starts the drag and dims
 * the item, onMove reports each position swap to the DragListener, and clearView restores the item
 * when it is released. The movement flags are the only difference from GridDragCallback.
 */
package com.pritedor.appbase.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDragCallback extends ItemTouchHelper.Callback
{
    private DragListener listener;

    public HorizontalDragCallback(final DragListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled()
    {
        // True lets ItemTouchHelper begin the drag on long press without an explicit startDrag
        // call.
        return true;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder)
    {
        // drag up or down only, no swipe
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target)
    {
        // Returning true means the swap is accepted, so the listener has to reorder the data and
        // notify the adapter. Either position can be RecyclerView.NO_POSITION while a layout is
        // pending.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder holder, final int direction)
    {
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder)
    {
        super.clearView(recyclerView, viewHolder);
        listener.onDragEnded();
        viewHolder.itemView.setAlpha(1.0f);
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState)
    {
        // Called on every selection change, the return to idle included. The holder is null when
        // idle, which is why the alpha change is guarded.
        listener.onDragStarted();
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
        {
            viewHolder.itemView.setAlpha(0.6f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

}
