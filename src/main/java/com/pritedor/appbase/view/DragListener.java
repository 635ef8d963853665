/*
 * Callbacks that the drag helpers in this package fire when a long-press drag starts, when the
 * held item passes over another adapter position, and when the drag ends.
 */
package com.pritedor.appbase.view;

public interface DragListener
{
    void onDragStarted();

    void onDragEnded();

    void onItemMove(int fromPosition, int toPosition);

}
