/*
 * Binds a list of MemoTodo items to RecyclerView rows, each with a checkbox, content text and an
 * optional repeat-rule tip, and supports reordering and swipe handling. The adapter changes the
 * caller's ArrayList in place: ticking a box flips status, a move removes and reinserts an item,
 * and a swipe removes or refreshes one. Each change is reported to the ActionListener when one is
 * set. Row ids come from MemoTodo.id. Swipe results map to SwipeRemoveAction or SwipeChangeAction,
 * where c() touches the list and d() reports to the listener.
 */
package com.pritedor.module.todo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import app.calendar.CalendarUtils;

import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.module.todo.ColorRes;
import com.pritedor.module.todo.DrawableRes;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;
import com.pritedor.module.todo.repeat.SwipeHitTester;

import java.util.ArrayList;

public class TodoAdapter extends RecyclerView.Adapter<TodoAdapter.TodoViewHolder> implements DraggableItemAdapter<TodoAdapter.TodoViewHolder>,SwipeableItemAdapter<TodoAdapter.TodoViewHolder> {
    /**
     * The caller's list is kept by reference, not copied. Removals and moves here change that
     * list, and changes made from outside need a notify call before they are shown.
     */
    private ArrayList<MemoTodo> items;
    private Context context;
    private ActionListener listener;
    private boolean moveApplied;

    public TodoAdapter(ArrayList<MemoTodo> items,Context context) {
        this.items = items;
        // Stable ids let RecyclerView keep track of rows across notifyDataSetChanged. getItemId
        // returns MemoTodo.id, so two items with the same id would be treated as the same row.
        setHasStableIds(true);
        this.context = context;
    }

    public static class TodoViewHolder extends AbstractDraggableSwipeableItemViewHolder {
        private LinearLayout container;
        private View dragHandle;
        private TextView contentText;
        private CheckBox completeCheckBox;
        private TextView ruleTipView;
        private LinearLayout contentView;

        public TodoViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(TodoIdRes.container);
            dragHandle = itemView.findViewById(TodoIdRes.drag_handle);
            contentText = (TextView) itemView.findViewById(TodoIdRes.tv_todo_content);
            completeCheckBox = (CheckBox) itemView.findViewById(TodoIdRes.cb_complite);
            ruleTipView = (TextView) itemView.findViewById(TodoIdRes.tv_rule_tip);
            contentView = (LinearLayout) itemView.findViewById(TodoIdRes.ll_content_view);
        }

        /**
         * Returns the row's container layout rather than the whole item view.
         */
        @Override
        public View getSwipeableContainerView() {
            return container;
        }
    }

    @Override
    public TodoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutRes.todo_item_todo, parent, false);
        TodoViewHolder vh = new TodoViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final TodoViewHolder holder, int position) {
        holder.contentText.setText(items.get(position).content);
        // Status 0 draws the row as open, with the tip in the theme color. Any other status
        // strikes through both texts and checks the box.
        if (items.get(position).status == 0) {
            unstrikeText(holder.contentText);
            holder.ruleTipView.setTextColor(CalendarUtils.getThemeColor(context));
            // setFlags(0) clears a strike-through left over from a recycled row, but it also
            // clears anti-aliasing, which is why anti-aliasing is set back on next.
            holder.ruleTipView.getPaint().setFlags(0);
            holder.ruleTipView.getPaint().setAntiAlias(true);
            holder.completeCheckBox.setChecked(false);
        } else {
            strikeText(holder.contentText);
            strikeText(holder.ruleTipView);
            holder.completeCheckBox.setChecked(true);
        }
        // RepeatType 0 hides the tip. Any other value parses repeatRule into a RepeatRule and
        // shows the text CalendarUtils.describeRepeat builds from it.
        if (items.get(position).repeatType == 0) {
            holder.ruleTipView.setVisibility(View.GONE);
        } else {
            holder.ruleTipView.setVisibility(View.VISIBLE);
            holder.ruleTipView.setText(CalendarUtils.describeRepeat(com.alibaba.fastjson.JSON.parseObject(items.get(position).repeatRule, RepeatRule.class)));
        }
        holder.completeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The position is read from the holder when the box changes, not captured from the
                // bind position, because items may have moved since this row was bound.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION)
                    return;
                MemoTodo todo = items.get(pos);
                // Returns early when the box already matches the stored status (0 unchecked, 1
                // checked). A setChecked call that only restores the stored state therefore
                // neither flips status nor notifies the listener. For example, status 1 with
                // isChecked true changes nothing.
                if (todo.status == 0 && !isChecked
                        || todo.status == 1 && isChecked) {
                    return;
                }

                if (isChecked) {
                    strikeText(holder.contentText);
                    strikeText(holder.ruleTipView);
                    todo.status = 1;
                } else {
                    unstrikeText(holder.contentText);
                    holder.ruleTipView.setTextColor(CalendarUtils.getThemeColor(context));
                    holder.ruleTipView.getPaint().setFlags(0);
                    holder.ruleTipView.getPaint().setAntiAlias(true);
                    // Only repeatType 1 refreshes the tip text here; for other types the text
                    // already shown is kept.
                    if (items.get(pos).repeatType == 1){
                        holder.ruleTipView.setText(CalendarUtils.describeRepeat(com.alibaba.fastjson.JSON.parseObject(items.get(pos).repeatRule,RepeatRule.class)));
                    }
                    todo.status = 0;
                }

                // The listener receives the same MemoTodo object whose status was just changed in
                // place.
                if (listener != null)
                    listener.onItemChecked(todo);
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION)
                    return;
                if (listener != null)
                    listener.onItemClick(pos, items.get(pos));
            }
        });

        // set swiping properties
        holder.setSwipeItemHorizontalSlideAmount(0.0F);
    }



    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so the view type is always 0.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    private void strikeText(TextView tv) {
        tv.setTextColor(context.getResources().getColor(ColorRes.text_second_color_primary));
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv.getPaint().setAntiAlias(true);
    }

    private void unstrikeText(TextView tv) {
        tv.setTextColor(context.getResources().getColor(ColorRes.text_second_color_primary));
        tv.getPaint().setFlags(0);
        tv.getPaint().setAntiAlias(true);
    }

    /**
     * Redraws the whole list and then reports onListChanged; the int argument is not used.
     */
    @Override
    public void onItemDragStarted(int position) {
        moveApplied = false;
        notifyDataSetChanged();
        if (null != listener) {
            listener.onListChanged();
        }
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        if (items.get(fromPosition).status == 1
                || items.get(toPosition).status == 1)
            return;

        MemoTodo todo = items.remove(fromPosition);
        items.add(toPosition, todo);
        moveApplied = true;
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
        if (null != listener && result && moveApplied) {
            listener.onItemMoved(fromPosition, toPosition);
        }
        moveApplied = false;
    }

    @Override
    public void onSwipeItemStarted(TodoViewHolder holder, int position) {
        notifyDataSetChanged();
    }

    @Override
    public int onGetSwipeReactionType(TodoViewHolder holder, int position, int x, int y) {
        if (onCheckCanStartDrag(holder, position, x, y)) {
            return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
        }
        return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
    }



    @Override
    public void onSetSwipeBackground(TodoAdapter.TodoViewHolder holder, int position, int type) {
        int bg = 0;
        switch (type) {
            case SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND:
                bg = DrawableRes.todo_bg_swipe_item_neutral;
                break;
            case SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND:
                bg = DrawableRes.todo_bg_swipe_item_left;
                break;
            case SwipeableItemConstants.DRAWABLE_SWIPE_RIGHT_BACKGROUND:
                bg = DrawableRes.todo_bg_swipe_item_right;
                break;
        }
        holder.itemView.setBackgroundResource(bg);
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(TodoViewHolder holder, int position) {
        return null;
    }

    @Override
    public boolean onCheckCanStartDrag(TodoViewHolder holder, int position, int x, int y) {
        final View containerView = holder.container;
        final View dragHandleView = holder.dragHandle;

        final int offsetX = containerView.getLeft() + Math.round(containerView.getTranslationX());
        final int offsetY = containerView.getTop() + Math.round(containerView.getTranslationY());

        return SwipeHitTester.isPointInView(dragHandleView, x - offsetX, y - offsetY);
    }


    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(TodoViewHolder holder, int position, int result) {
        switch (result) {
            case SwipeableItemConstants.RESULT_SWIPED_RIGHT:
                return new SwipeChangeAction(this, position);
            case SwipeableItemConstants.RESULT_SWIPED_LEFT:
                return new SwipeRemoveAction(this, position);
            default:
                return null;
        }
    }

    private static class SwipeRemoveAction extends SwipeResultActionMoveToSwipedDirection {

        private final int position;
        private TodoAdapter adapter;
        private MemoTodo todo;

        SwipeRemoveAction(TodoAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            adapter = null;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            todo = adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            if (adapter.listener != null && todo != null) {
                adapter.listener.onItemRemoved(position, todo);
            }
        }
    }

    /**
     * Leaves the list's contents unchanged. c() only reads the item at the stored position and
     * asks that row to redraw, and d() reports it through onItemChanged.
     */
    private static class SwipeChangeAction extends SwipeResultActionMoveToSwipedDirection {

        private final int position;

        private TodoAdapter adapter;
        private MemoTodo todo;

        SwipeChangeAction(TodoAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            adapter = null;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            todo = adapter.items.get(position);
            adapter.notifyItemChanged(position);
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            if (adapter.listener != null && todo != null) {
                adapter.listener.onItemChanged(position, todo);
            }
        }
    }

    /**
     * A null listener is allowed, because every callback site checks it before calling.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemChecked and onItemRemoved arrive after the adapter has already changed the item's
     * status or removed it from the list, so implementations see the new state.
     */
    public interface ActionListener {
        void onItemRemoved(int pos, MemoTodo memoTodo);

        void onItemChecked(MemoTodo memoTodo);

        void onItemClick(int pos, MemoTodo memoTodo);

        void onItemMoved(int fromPos, int toPos);

        void onItemChanged(int pos, MemoTodo memoTodo);

        void onListChanged();
    }
}
