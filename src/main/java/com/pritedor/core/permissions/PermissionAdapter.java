/*
 * RecyclerView adapter that shows one row per PermissionItem, filling each row's title, tip and
 * icon from the item's resource ids. The adapter keeps a reference to the list it was given and
 * hands that same list back through getItems. Each view holder holds its adapter, so a row click
 * can reach the adapter's OnItemClickListener with the clicked position.
 */
package com.pritedor.core.permissions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.LayoutIds;
import app.activity.ViewIds;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {

    private List<PermissionItem> items;
    private OnItemClickListener listener;

    public PermissionAdapter(Context context, List<PermissionItem> items) {
        this(items);
    }

    private PermissionAdapter(List<PermissionItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<PermissionItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row layout's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_permission, parent, false);
        return new PermissionViewHolder(view, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        // The item fields are resource ids, so setText and setImageResource resolve them against
        // the row's context.
        holder.titleView.setText(items.get(position).titleRes);
        holder.tipView.setText(items.get(position).tipRes);
        holder.iconView.setImageResource(items.get(position).iconRes);
    }


    public static class PermissionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private ImageView iconView;
        private TextView tipView;

        private PermissionAdapter adapter;

        public PermissionViewHolder(View itemView, PermissionAdapter adapter) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
            iconView = (ImageView) itemView.findViewById(ViewIds.iv_img);
            tipView = (TextView) itemView.findViewById(ViewIds.tv_tip);
            this.adapter = adapter;
            // The whole row is clickable, and its clicks go to onClick below.
            itemView.setOnClickListener(PermissionViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is the row's current index, or RecyclerView.NO_POSITION (-1)
            // while the row is not bound. A listener must have been set before any row is clicked.
            adapter.listener.onItemClick(getAdapterPosition());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
