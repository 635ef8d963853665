/*
 * A RecyclerView that swaps itself with an empty view when its adapter has no items, and that
 * holds item click and long-click listeners for its rows. setAdapter moves a shared data observer
 * from the old adapter to the new one and syncs visibility at once; later full changes, inserts
 * and removals resync it. Once attached, SupportAdapter copies the view's listeners into per-row
 * position listeners each time a row is bound.
 */
package com.pritedor.module.memo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SupportRecyclerView extends RecyclerView {

    private View emptyView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Only onChanged, inserts and removals are handled; range changes and moves fall through to
     * the base observer's empty methods and leave visibility as it was.
     */
    private AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            // Without an adapter or an empty view nothing is toggled; with both, exactly one of
            // the two is visible, so zero items shows emptyView and hides this list.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    SupportRecyclerView.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    SupportRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public SupportRecyclerView(Context context) {
        super(context);
    }

    public SupportRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // Unregistering keeps the replaced adapter from toggling visibility afterwards.
        if (oldAdapter != null && adapterDataObserver != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        // Syncs visibility to the new adapter's current count without waiting for a data change.
        adapterDataObserver.onChanged();
    }

    /**
     * Only stored here; visibility is first set on the next setAdapter or data change, so set the
     * empty view before the adapter.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * An attached SupportAdapter reads this when each row is bound, so rows bound earlier keep the
     * listener they got then.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemIongClickListener) {
        this.itemLongClickListener = onItemIongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public abstract static class SupportAdapter extends Adapter<SupportViewHolder>
            implements View.OnClickListener, View.OnLongClickListener {

        private OnItemClickListener itemClickListener;
        private OnItemLongClickListener itemLongClickListener;
        /**
         * Holds the position of the most recent bind.
         */
        private int lastPosition = -1;
        private SupportRecyclerView attachedView;

        public SupportAdapter(Context context) {
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Only a SupportRecyclerView supplies listeners; for any other RecyclerView,
            // attachedView stays null and the adapter's own fields are used.
            if (recyclerView instanceof SupportRecyclerView) {
                attachedView = (SupportRecyclerView) recyclerView;
            }
        }

        @Override
        public SupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(SupportViewHolder holder, int position, List<Object> payloads) {
            // The base method forwards to the two-argument onBindViewHolder that subclasses
            // implement, so the row's content is bound before the listeners below.
            super.onBindViewHolder(holder, position, payloads);
            lastPosition = position;
            // Reads the listeners set on the attached RecyclerView, falling back to the adapter's own.
            holder.itemView.setOnClickListener(new PositionClickListener(position,
                    attachedView != null ? attachedView.itemClickListener : itemClickListener));
            // Each bind replaces the row's listeners, so a recycled view never keeps the previous
            // item's position.
            holder.itemView.setOnLongClickListener(new PositionLongClickListener(position,
                    attachedView != null ? attachedView.itemLongClickListener : itemLongClickListener));
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            if (null != itemLongClickListener) {
                itemLongClickListener.onItemLongClick(view, lastPosition);
            }
            return false;
        }
    }

    /**
     * Pairs a fixed position with a listener so a row's click reports where it was bound; a null
     * listener makes the click a no-op.
     */
    public static class PositionClickListener implements View.OnClickListener {

        private int position;
        private OnItemClickListener listener;

        public PositionClickListener(int position, OnItemClickListener listener) {
            this.position = position;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (null != listener) {
                listener.onItemClick(v, position);
            }
        }
    }

    /**
     * Works like PositionClickListener for long clicks, returning the listener's answer, or false
     * when there is none, so an unhandled long click is not consumed.
     */
    public static class PositionLongClickListener implements View.OnLongClickListener {

        private int position;
        private OnItemLongClickListener listener;

        public PositionLongClickListener(int position, OnItemLongClickListener listener) {
            this.position = position;
            this.listener = listener;
        }

        @Override
        public boolean onLongClick(View v) {
            if (null != listener) {
                return listener.onItemLongClick(v, position);
            }
            return false;
        }
    }

    public static class SupportViewHolder extends ViewHolder {
        public SupportViewHolder(View itemView) {
            super(itemView);
        }
    }
}
