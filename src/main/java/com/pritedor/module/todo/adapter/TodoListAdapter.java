package com.pritedor.module.todo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarUtils;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;

import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.ColorRes;
import com.pritedor.module.todo.DrawableRes;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;
import com.pritedor.module.todo.repeat.SwipeHitTester;

import me.drakeet.multitype.Items;

/**
 * 待办列表适配器：含分组标题，支持组内拖拽与侧滑
 */
public class TodoListAdapter extends RecyclerView.Adapter<TodoListAdapter.TodoViewHolder>
        implements com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter<TodoListAdapter.TodoViewHolder>,
        SwipeableItemAdapter<TodoListAdapter.TodoViewHolder> {

    /**
     * Every place that calls the listener checks it for null first, so the adapter runs without
     * one.
     */
    private OnTodoActionListener listener;
    /**
     * Shared with the caller and changed in place by onMoveItem and RemoveSwipeAction, and every
     * position the library passes in indexes straight into it.
     */
    private Items items;
    private Context context;
    private com.amulyakhare.textdrawable.TextDrawable dotDrawable;
    /**
     * Set when onMoveItem really moves an item during the current drag, and read and cleared in
     * onItemDragFinished, so onItemMoved is sent only when the order changed.
     */
    private boolean moveApplied;

    public TodoListAdapter(Items items, Context context) {
        this.items = items;
        // Stable ids come from getItemId, which the drag and swipe library relies on to follow
        // rows while they move.
        setHasStableIds(true);
        this.context = context;
    }

    private void setStrikeThrough(TextView textView) {
        textView.setTextColor(context.getResources().getColor(ColorRes.text_second_color_primary));
        // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // 抗锯齿
        textView.getPaint().setAntiAlias(true);
    }

    private void clearStrikeThrough(TextView textView) {
        textView.setTextColor(context.getResources().getColor(ColorRes.text_second_color_primary));
        // Clearing all flags removes the strike-through along with anti-aliasing, which is why
        // anti-aliasing is turned back on next.
        textView.getPaint().setFlags(0);
        // 抗锯齿
        textView.getPaint().setAntiAlias(true);
    }


    /**
     * One holder class serves both layouts. findViewById returns null for ids a layout does not
     * contain, so onBindViewHolder uses only the fields that match the row's kind.
     */
    public static class TodoViewHolder extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder {
        private LinearLayout container;
        private View dragHandle;
        private CheckBox checkBox;
        private TextView contentText;
        private TextView ruleTipText;
        private LinearLayout contentView;
        private TextView titleText;
        private ImageView dotImage;

        public TodoViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(TodoIdRes.container);
            dragHandle = itemView.findViewById(TodoIdRes.drag_handle);
            contentText = (TextView) itemView.findViewById(TodoIdRes.tv_todo_content);
            checkBox = (CheckBox) itemView.findViewById(TodoIdRes.cb_complite);
            ruleTipText = (TextView) itemView.findViewById(TodoIdRes.tv_rule_tip);
            contentView = (LinearLayout) itemView.findViewById(TodoIdRes.ll_content_view);
            titleText = (TextView) itemView.findViewById(TodoIdRes.title);
            dotImage = (ImageView) itemView.findViewById(TodoIdRes.iv_dot);
        }

        @Override
        public View getSwipeableContainerView() {
            // The container is the view that slides during a swipe, and its offset is also
            // subtracted when hit-testing the drag handle.
            return container;
        }
    }


    /**
     * The drag library calls this again and again during one drag. For items [G, A, B, C] (G a
     * header), moving from 1 to 3 removes A to give [G, B, C] and inserts it at 3 to give [G, B,
     * C, A].
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        if (((MemoTodo) items.get(fromPosition)).status == 1
                || ((MemoTodo) items.get(toPosition)).status == 1) {
            return;
        }

        final MemoTodo item = (MemoTodo) items.remove(fromPosition);
        items.add(toPosition, item);
        moveApplied = true;
    }


    @Override
    public void onItemDragFinished(int fromGroupPosition, int toGroupPosition, boolean moveOnTheSameGroup) {
        // Every row is rebound once the drag ends, and the listener is told about the move only if
        // at least one step was applied.
        notifyDataSetChanged();
        if (listener != null && moveApplied) {
            listener.onItemMoved(fromGroupPosition, toGroupPosition);
        }
        moveApplied = false;
    }

    @Override
    public void onItemDragStarted(int groupPosition) {
        // Every row is rebound when a drag begins, and the listener is told that the data changed.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public void onSwipeItemStarted(TodoViewHolder holder, int position) {
        notifyDataSetChanged();
    }

    @Override
    public boolean onCheckCanStartDrag(TodoViewHolder holder, int position, int x, int y) {
        if (!(items.get(position) instanceof MemoTodo)) {
            return false;
        }
        View containerView = holder.container;
        // x and y are relative to the item view. The container's left and top plus its rounded
        // translation give its origin, so with left 16 and translationX 4.6 the offset is 21, and
        // a touch at x 50 becomes 29 inside the container before the handle is hit-tested.
        int offsetX = containerView.getLeft() + Math.round(containerView.getTranslationX());
        int offsetY = containerView.getTop() + Math.round(containerView.getTranslationY());

        return SwipeHitTester.isPointInView(holder.dragHandle, x - offsetX, y - offsetY);
    }

    @Override
    public int onGetSwipeReactionType(TodoViewHolder holder, int position, int x, int y) {
        if (items.get(position) instanceof MemoTodoGroup) {
            // group header items can not be swiped
            return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
        }
        if (onCheckCanStartDrag(holder, position, x, y)) {
            // disable swipe
            return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
        } else {
            // This flag value is passed straight back to the swipe library; only left and right
            // swipe results are handled in the swipe action step.
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
        }
    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(TodoViewHolder holder, int position, int result) {
        // a left swipe removes the item, a right swipe keeps it and reports an update
        if (result == SwipeableItemConstants.RESULT_SWIPED_LEFT) {
            // Any result other than a left or right swipe falls through and returns null.
            return new RemoveSwipeAction(this, position);
        } else if (result == SwipeableItemConstants.RESULT_SWIPED_RIGHT) {
            return new ChangeSwipeAction(this, position);
        }
        return null;
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        return true;
    }


    @Override
    public void onBindViewHolder(final TodoViewHolder holder, int position) {
        // 置入内容
        if (items.get(position) instanceof MemoTodo) {
            final MemoTodo todo = (MemoTodo) items.get(position);
            holder.contentText.setText(todo.content);
            // Status 0 is drawn as open, and any other status is drawn struck through with the box
            // checked. For open rows the repeat-rule tip gets the theme color, while completed
            // rows get the secondary text color from setStrikeThrough.
            if (todo.status == 0) {
                clearStrikeThrough(holder.contentText);
                // 恢复重复规则提示文字
                holder.ruleTipText.setTextColor(CalendarUtils.getThemeColor(context));
                // 去掉划线
                holder.ruleTipText.getPaint().setFlags(0);
                // 抗锯齿
                holder.ruleTipText.getPaint().setAntiAlias(true);
                holder.checkBox.setChecked(false);
            } else {
                setStrikeThrough(holder.contentText);
                setStrikeThrough(holder.ruleTipText);
                holder.checkBox.setChecked(true);
            }

            // repeatType 0 hides the tip. Any other value parses the JSON in repeatRule into a
            // RepeatRule with fastjson and shows its description.
            if (todo.repeatType == 0) {
                holder.ruleTipText.setVisibility(View.GONE);
            } else {
                holder.ruleTipText.setVisibility(View.VISIBLE);
                holder.ruleTipText.setText(CalendarUtils.describeRepeat(com.alibaba.fastjson.JSON
                        .parseObject(todo.repeatRule, RepeatRule.class)));
            }

            // Holders are recycled, so the listener is replaced on every bind. The setChecked
            // calls above run before this replacement and may fire the previous listener, but that
            // listener reads the item now at the holder's position, whose status already matches,
            // and returns through the guards below.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 获取实时的position
                    int realPosition = holder.getAdapterPosition();
                    if (realPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final MemoTodo todo = (MemoTodo) items.get(realPosition);
                    if (todo.status == 0 && !isChecked) {
                        return;
                    }
                    if (todo.status == 1 && isChecked) {
                        return;
                    }

                    if (isChecked) {
                        setStrikeThrough(holder.contentText);
                        setStrikeThrough(holder.ruleTipText);
                        todo.status = 1;
                    } else {
                        clearStrikeThrough(holder.contentText);
                        // 恢复重复规则提示文字
                        holder.ruleTipText.setTextColor(CalendarUtils.getThemeColor(context));
                        // 去掉划线
                        holder.ruleTipText.getPaint().setFlags(0);
                        // 抗锯齿
                        holder.ruleTipText.getPaint().setAntiAlias(true);
                        // When unchecking, the tip text is rebuilt only for repeatType 1, and
                        // other repeat types keep the text already shown.
                        if (todo.repeatType == 1) {
                            holder.ruleTipText.setText(CalendarUtils.describeRepeat(com.alibaba.fastjson.JSON
                                    .parseObject(todo.repeatRule, RepeatRule.class)));
                        }
                        todo.status = 0;
                    }
                    if (listener != null) {
                        listener.onItemChecked(todo);
                    }
                }
            });

            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 获取实时的position
                    int realPosition = holder.getAdapterPosition();
                    if (realPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (listener != null) {
                        // The position and item are read when the tap happens, so they match the
                        // current list order even after drags.
                        listener.onItemClick(realPosition, (MemoTodo) items.get(realPosition));
                    }
                }
            });
        }

        if (items.get(position) instanceof MemoTodoGroup) {
            final MemoTodoGroup todoGroup = (MemoTodoGroup) items.get(position);
            holder.titleText.setText(todoGroup.content);
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // and the round drawable with empty text is a plain colored dot.
            dotDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(todoGroup.color));
            holder.dotImage.setImageDrawable(dotDrawable);
        }



        // set swiping properties
        holder.setSwipeItemHorizontalSlideAmount(0f);
    }

    @Override
    public void onSetSwipeBackground(TodoViewHolder holder, int position, int result) {
        // Any other background type leaves bgRes at 0, which clears the background.
        int bgRes = 0;
        switch (result) {
            case SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND:
                bgRes = DrawableRes.todo_bg_swipe_item_neutral;
                break;
            case SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND:
                bgRes = DrawableRes.todo_bg_swipe_item_left;
                break;
            case SwipeableItemConstants.DRAWABLE_SWIPE_RIGHT_BACKGROUND:
                bgRes = DrawableRes.todo_bg_swipe_item_right;
                break;
        }
        holder.itemView.setBackgroundResource(bgRes);
    }


    /**
     * onPerformAction and onSlideAnimationEnd both read the adapter, and onCleanUp sets it to
     * null, so the cleanup must run after the other two.
     */
    private static class RemoveSwipeAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection {
        private TodoListAdapter adapter;
        private final int position;
        private MemoTodo todo;

        RemoveSwipeAction(TodoListAdapter adapter, int position) {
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
            todo = (MemoTodo) adapter.items.remove(position);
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
     * Leaves the item in the list and only reports it as updated once the slide ends.
     */
    private static class ChangeSwipeAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection {
        private TodoListAdapter adapter;
        private final int position;
        private MemoTodo todo;

        ChangeSwipeAction(TodoListAdapter adapter, int position) {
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
            todo = (MemoTodo) adapter.items.get(position);
            // notifyItemChanged leads to onBindViewHolder, which sets the slide amount back to
            // zero, so the row returns to its resting place.
            adapter.notifyItemChanged(position);
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            if (adapter.listener != null && todo != null) {
                adapter.listener.onItemUpdated(position, todo);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TodoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TodoViewHolder todoViewHolder;
        if (viewType == 0) {
            final View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.todo_item_todo, viewGroup, false);
            todoViewHolder = new TodoViewHolder(v);
        } else {
            final View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.todo_item_todo_day_group, viewGroup, false);
            todoViewHolder = new TodoViewHolder(v);
        }

        return todoViewHolder;
    }

    @Override
    public long getItemId(int position) {
        if (items.get(position) instanceof MemoTodo) {
            return ((MemoTodo)items.get(position)).id;
        } else if (items.get(position) instanceof MemoTodoGroup) {
            return -2L - ((MemoTodoGroup)items.get(position)).id;
        } else {
            return RecyclerView.NO_ID;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not a MemoTodo is treated as a header row.
        if (items.get(position) instanceof MemoTodo) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setListener(OnTodoActionListener listener) {
        this.listener = listener;
    }

    public interface OnTodoActionListener {
        void onItemMoved(int fromPosition, int toPosition);
        void onItemChecked(MemoTodo todo);
        void onItemRemoved(int position, MemoTodo todo);
        void onItemUpdated(int position, MemoTodo todo);
        void onItemClick(int position, MemoTodo todo);
        void onDataChanged();
    }

    /**
     * Walks back until the previous item is a header or index 0 is reached. For [G0, A, B, G1, C],
     * starting at 2 gives 1, because item 0 is a header. A header at the starting position throws
     * instead.
     */
    private int findGroupStart(int groupPosition) {
        if (items.get(groupPosition) instanceof MemoTodoGroup) {
            throw new IllegalStateException("section item is expected");
        }
        while (groupPosition > 0) {
            if (items.get(groupPosition - 1) instanceof MemoTodoGroup) {
                break;
            }
            groupPosition--;
        }

        return groupPosition;
    }

    /**
     * Walks forward until the next item is a header or the last index is reached. For [G0, A, B,
     * G1, C], starting at 1 gives 2, and starting at 4 gives 4.
     */
    private int findGroupEnd(int groupPosition) {
        if (items.get(groupPosition) instanceof MemoTodoGroup) {
            throw new IllegalStateException("section item is expected");
        }

        int lastPos = getItemCount() - 1;
        while (groupPosition < lastPos) {
            if (items.get(groupPosition + 1) instanceof MemoTodoGroup) {
                break;
            }
            groupPosition++;
        }

        return groupPosition;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(TodoViewHolder holder, int groupPosition) {
        int startPosition = findGroupStart(groupPosition);
        int endPosition = findGroupEnd(groupPosition);

        return new ItemDraggableRange(startPosition, endPosition);
    }
}
