package com.pritedor.module.todo.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.todo.DrawableRes;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.model.TodoTimeType;

/**
 * Rows for time categories; only types 0, 1 and 4 get an icon here, so any other type shows
 * no icon.
 */
public class TodoTimeTypeProvider extends SingleLayoutAdapter<TodoTimeType> {
    private Context context;
    private OnTimeTypeClickListener listener;

    public TodoTimeTypeProvider(final Context context) {
        super(LayoutRes.todo_item_todo_time_type_provider);
        this.context = context;
    }

    @Override
    public void convert(final ItemViewHolder holder, TodoTimeType item) {
        TextView tv_title = (TextView) holder.findView(com.pritedor.module.todo.TodoIdRes.title);
        tv_title.setText(item.title);
        TextView tv_numbers = (TextView) holder.findView(com.pritedor.module.todo.TodoIdRes.tv_numbers);
        tv_numbers.setText(item.count + "");
        ImageView iv_dot = (ImageView) holder.findView(com.pritedor.module.todo.TodoIdRes.iv_dot);
        // Types 0 and 1 get fixed icons. The default branch clears the image so a recycled row
        // drops its previous icon.
        switch (item.type) {
            case 0:
                iv_dot.setImageResource(com.pritedor.module.todo.DrawableRes.todo_ic_sun);
                break;
            case 1:
                iv_dot.setImageResource(com.pritedor.module.todo.DrawableRes.todo_ic_rainbow);
                break;
            default:
                iv_dot.setImageDrawable(null);
                break;
        }

        // type 4 is the "add group" entry
        if (item.type == 4){
            // Replaces the image that the switch's default branch cleared for this type.
            iv_dot.setImageResource(DrawableRes.todo_add_group);
            // A fully opaque ARGB color literal (alpha ff) used only for this entry's title.
            tv_title.setTextColor(0xff1296db);
            tv_numbers.setVisibility(View.GONE);
        }else{
            // Both branches set the text color and the count's visibility, so a recycled row
            // switches cleanly between type 4 and the other types.
            tv_title.setTextColor(context.getResources().getColor(com.pritedor.module.todo.ColorRes.dark_gray));
            tv_numbers.setVisibility(View.VISIBLE);
        }

        // The item is read back from the tag at click time, so the callback gets whatever the row
        // currently shows.
        holder.findView(com.pritedor.module.todo.TodoIdRes.ll_main_container).setTag(item);
        holder.findView(com.pritedor.module.todo.TodoIdRes.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeTypeClick(holder.getAdapterPosition(), (TodoTimeType) v.getTag());
                }
            }
        });
    }

    public void setListener(OnTimeTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnTimeTypeClickListener {
        void onTimeTypeClick(int position, TodoTimeType group);
    }
}
