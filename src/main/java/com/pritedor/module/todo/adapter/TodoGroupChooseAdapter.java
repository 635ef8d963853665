package com.pritedor.module.todo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;

import java.util.List;

/**
 * 分组选择器
 */

public class TodoGroupChooseAdapter extends RecyclerView.Adapter<TodoGroupChooseAdapter.GroupViewHolder> {

    /**
     * setListener must be called before rows can be tapped, because the holder's click handler
     * calls this field directly.
     */
    private OnGroupSelectedListener listener;
    /**
     * The list is held by reference, so the row count and the bound data follow whatever the list
     * holds at each call.
     */
    private List<MemoTodoGroup> groups;
    private com.amulyakhare.textdrawable.TextDrawable dotDrawable;

    /**
     * Delegates to the private constructor, which keeps only the group list.
     */
    public TodoGroupChooseAdapter(Context context, List<MemoTodoGroup> groups) {
        this(groups);
    }

    private TodoGroupChooseAdapter(List<MemoTodoGroup> groups) {
        this.groups = groups;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.titleText.setText(groups.get(position).content);
        // Color.parseColor reads the group's color string and throws IllegalArgumentException if
        // the string is not a color it can parse. Building the drawable with empty text gives a
        // plain filled circle, and the field is overwritten on every bind.
        dotDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(groups.get(position).color));
        holder.dotImage.setImageDrawable(dotDrawable);
    }


    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.todo_item_todo_group_choose, parent, false);
        return new GroupViewHolder(view, this);
    }

    public void setListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView titleText;
        private ImageView dotImage;
        /**
         * Holding the adapter lets onClick read its current listener rather than a copy taken when
         * the holder was created.
         */
        final TodoGroupChooseAdapter adapter;

        public GroupViewHolder(View view, TodoGroupChooseAdapter adapter) {
            super(view);
            titleText = (TextView) view.findViewById(TodoIdRes.title);
            dotImage = (ImageView) view.findViewById(TodoIdRes.iv_dot);

            this.adapter = adapter;
            view.setOnClickListener(this);//itemView点击监听
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects the row's position at the time of the tap, not at bind
            // time.
            adapter.listener.onGroupSelected(getAdapterPosition());//处理点击事件
        }
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(int position);
    }
}
