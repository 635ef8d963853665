/*
 * Binds MemoTodoRecord items to a single row layout, showing the record's content and either its
 * creation time text or its minute count. The row's delete button reports the tapped row's
 * position and record to an optional DeleteListener.
 */
package com.pritedor.module.todo.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;

/**
 * 待办记录列表项
 */
public class MemoTodoRecordProvider extends SingleLayoutAdapter<MemoTodoRecord> {


    public MemoTodoRecordProvider(Context context) {
        super(LayoutRes.todo_item_todo_record);
    }

    /**
     * Optional; while it is null, taps on delete do nothing.
     */
    private DeleteListener deleteListener;
    public void setDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public void convert(ItemViewHolder holder, MemoTodoRecord o) {
        TextView tvContent = (TextView) holder.findView(TodoIdRes.tv_todo_content);
        tvContent.setTag(o);
        tvContent.setText(o.content);
        // When minites is 0, the label shows createDate from index 11 onward, which throws if the
        // string is shorter than 11 characters; otherwise it shows the count followed by 分钟.
        holder.setText(TodoIdRes.tv_excutetime, o.minites == 0 ?
                o.createDate.substring(11) : o.minites + "分钟");
        // The record is stored as the view's tag and a new listener is set on each bind, so a
        // recycled row reports its current record.
        holder.findView(TodoIdRes.iv_delete).setTag(o);
        holder.findView(TodoIdRes.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The position is read at click time and can be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed.
                    deleteListener.onDelete(holder.getAdapterPosition(),
                            (MemoTodoRecord) v.getTag());
                }
            }
        });
    }

    public interface DeleteListener {
        void onDelete(int position, MemoTodoRecord record);
    }


}
