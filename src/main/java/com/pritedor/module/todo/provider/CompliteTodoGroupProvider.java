/*
 * Binds MemoTodoGroup rows with a title, a round dot filled with the group's color, and delete,
 * open and status buttons. Each clickable view holds the group in its view tag. On click it passes
 * that tag and the holder's adapter position at click time to the listener set through
 * setListener. Clicks made while no listener is set are ignored. The status button's label is
 * chosen on every bind from group.status.
 */
package com.pritedor.module.todo.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;

public class CompliteTodoGroupProvider extends SingleLayoutAdapter<MemoTodoGroup> {
    /**
     * Rebuilt on every bind. Each row's ImageView keeps the drawable it was given, so this field
     * only ever holds the one built last.
     */
    private com.amulyakhare.textdrawable.TextDrawable drawable;
    private OnGroupActionListener listener;
    /**
     * Null until the first bind and never cleared afterwards. It is read from a row before that
     * row's text is changed, so it holds the layout's own label.
     */
    private CharSequence compliteLabel;

    public CompliteTodoGroupProvider(final Context context) {
        super(LayoutRes.todo_item_complite_todo_group_provider);
    }

    @Override
    public void convert(final ItemViewHolder holder, MemoTodoGroup group) {
        TextView title = (TextView) holder.findView(TodoIdRes.title);
        title.setText(group.content);
        title.setTag(group);
        // parseColor throws on a color string it cannot parse, so group.color must be a valid
        // color. The round drawable gets no text, only the fill.
        drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(group.color));
        ImageView dot = (ImageView) holder.findView(TodoIdRes.iv_dot);
        dot.setImageDrawable(drawable);

        // Reading the group from the tag and the position at click time keeps each callback
        // matched to what the row shows now, even after the holder is recycled or moved.
        holder.findView(TodoIdRes.btn_delete).setTag(group);
        holder.findView(TodoIdRes.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });

        holder.findView(TodoIdRes.ll_main_container).setTag(group);
        holder.findView(TodoIdRes.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpen(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });


        // The label is "激活" when status is 1; otherwise it is reset to the layout's label, read
        // from the first row bound before any change.
        if (compliteLabel == null) {
            compliteLabel = ((Button) holder.findView(TodoIdRes.btn_complite)).getText();
        }
        if (group.status == 1) {
            ((Button) holder.findView(TodoIdRes.btn_complite)).setText("激活");
        } else {
            ((Button) holder.findView(TodoIdRes.btn_complite)).setText(compliteLabel);
        }
        holder.findView(TodoIdRes.btn_complite).setTag(group);
        holder.findView(TodoIdRes.btn_complite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleStatus(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });


    }


    /**
     * Can be set before or after rows are bound, because every click handler reads the field when
     * the click happens.
     */
    public void setListener(OnGroupActionListener listener) {
        this.listener = listener;
    }


    /**
     * Each callback gets the group taken from the clicked view's tag, together with the holder's
     * adapter position at the moment of the click.
     */
    public interface OnGroupActionListener {
        void onToggleStatus(int position, MemoTodoGroup group);

        void onOpen(int position, MemoTodoGroup group);

        void onDelete(int position, MemoTodoGroup group);
    }
}
