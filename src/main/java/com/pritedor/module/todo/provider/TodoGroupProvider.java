package com.pritedor.module.todo.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;
import com.pritedor.module.todo.manager.PreferenceManager;

public class TodoGroupProvider extends SingleLayoutAdapter<MemoTodoGroup> {
    /**
     * Rebuilt on every bind, so the field holds only the drawable made for the row bound last;
     * each ImageView keeps its own.
     */
    private com.amulyakhare.textdrawable.TextDrawable drawable;
    private Context context;
    private TodoGroupActionListener listener;

    public TodoGroupProvider(final Context context) {
        super(LayoutRes.todo_item_todo_group_provider);
        this.context = context;
    }

    @Override
    public void convert(final ItemViewHolder holder, MemoTodoGroup group) {
        TextView title = (TextView) holder.findView(TodoIdRes.title);
        title.setText(group.content);
        title.setTag(group);
        // parseColor throws on a color string it cannot parse, so group.color must be a valid
        // color.
        drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(group.color));
        ImageView dot = (ImageView) holder.findView(TodoIdRes.iv_dot);
        dot.setImageDrawable(drawable);

        // The group comes from the tag and the position is read at click time, so callbacks match
        // the row's current binding after recycling.
        holder.findView(TodoIdRes.btn_delete).setTag(group);
        holder.findView(TodoIdRes.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });

        holder.findView(TodoIdRes.btn_edit).setTag(group);
        holder.findView(TodoIdRes.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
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


        // The label is "激活" for status 1 and the layout's "完成" otherwise, so recycled rows are reset.
        if (group.status == 1) {
            ((Button) holder.findView(TodoIdRes.btn_complite)).setText("激活");
        } else {
            ((Button) holder.findView(TodoIdRes.btn_complite)).setText("完成");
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

        // Concatenating with an empty string turns the numeric count into text.
        holder.setText(TodoIdRes.tv_numbers, group.numbers + "");

        // The two flags read from this manager decide which hint, if any, this row shows.
        PreferenceManager pm = new PreferenceManager(context);
        // The reset must come first. The holder may have shown a hint, with its touch listener and
        // running animation, while bound at another position.
        holder.findView(TodoIdRes.ll_guide).setVisibility(View.GONE);
        holder.findView(TodoIdRes.ll_guide).setOnTouchListener(null);
        holder.findView(TodoIdRes.tv_guide).clearAnimation();

        // The adapter position is read at bind time, and position 2 is the third row. The hint
        // stays only until the slide-menu flag becomes true.
        if (!pm.isSlideMenuGuide() && holder.getAdapterPosition() == 2) {
            holder.findView(TodoIdRes.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(TodoIdRes.tv_guide, "<<< 向左滑动呼出菜单");
            holder.findView(TodoIdRes.ll_guide).setOnTouchListener(new GuideFirstTouchListener(this, pm, holder));

            // TranslateAnimation with plain floats uses pixels. This moves the text from 0 to 20
            // px left and back. With 1000 repeats of 800 ms in REVERSE mode, it runs 1001 times,
            // about 13 minutes, unless a rebind clears it first.
            TranslateAnimation anim = new TranslateAnimation(0, -20, 0, 0);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(800);
            anim.setRepeatCount(1000);
            anim.setRepeatMode(Animation.REVERSE);
            holder.findView(TodoIdRes.tv_guide).startAnimation(anim);
        }

        // Requires the slide-menu flag to be set, which the first hint requires to be unset, so
        // the two hints never show at once. Once both flags are set, no row shows a hint.
        if (pm.isSlideMenuGuide() && holder.getAdapterPosition() == 3 && !pm.isTodoPressSortGuide()) {
            holder.findView(TodoIdRes.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(TodoIdRes.tv_guide, "长按↕上下拖动调整顺序");
            holder.findView(TodoIdRes.ll_guide).setOnTouchListener(new GuideSecondTouchListener(this, pm, holder));

            // Moves the text vertically from 10 px below to 10 px above its place and back,
            // matching the drag gesture the hint describes.
            TranslateAnimation anim = new TranslateAnimation(0, 0, 10, -10);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(800);
            anim.setRepeatCount(1000);
            anim.setRepeatMode(Animation.REVERSE);
            holder.findView(TodoIdRes.tv_guide).startAnimation(anim);
        }

    }


    /**
     * Can be set at any time, because the click handlers read this field when the click happens.
     */
    public void setListener(TodoGroupActionListener listener) {
        this.listener = listener;
    }


    public interface TodoGroupActionListener {
        void onToggleStatus(int position, MemoTodoGroup group);

        void onOpen(int position, MemoTodoGroup group);

        void onDelete(int position, MemoTodoGroup group);

        void onEdit(int position, MemoTodoGroup group);
    }

    /**
     * Runs on every touch event on the hint, not just the first. Each event sets the slide-menu
     * flag again and posts another delayed hide. Returning false leaves the event unconsumed, so
     * the view's own touch handling still runs.
     */
    static class GuideFirstTouchListener implements View.OnTouchListener {
        final PreferenceManager pm;
        final ItemViewHolder holder;

        GuideFirstTouchListener(TodoGroupProvider todoGroupProvider, PreferenceManager pm, ItemViewHolder holder) {
            this.pm = pm;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            pm.setSlideMenuGuide(true);
            // Hidden after 500 ms with INVISIBLE, which keeps its space until the next bind sets
            // it to GONE.
            UiThreadUtils.postDelayed(new GuideFirstHideRunnable(this), 500);
            return false;
        }

        /**
         * Acts on whatever the holder shows when it runs, including a row the holder was rebound
         * to during the 500 ms delay.
         */
        static class GuideFirstHideRunnable implements Runnable {
            final GuideFirstTouchListener touchListener;

            GuideFirstHideRunnable(GuideFirstTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public void run() {
                touchListener.holder.findView(TodoIdRes.ll_guide).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Works like GuideFirstTouchListener, but each touch sets the reorder-hint flag instead.
     */
    static class GuideSecondTouchListener implements View.OnTouchListener {
        final PreferenceManager pm;
        final ItemViewHolder holder;

        GuideSecondTouchListener(TodoGroupProvider todoGroupProvider, PreferenceManager pm, ItemViewHolder holder) {
            this.pm = pm;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            pm.setTodoPressSortGuide(true);
            // Uses the same 500 ms delayed INVISIBLE hide as the first hint; the next bind resets
            // the view to GONE.
            UiThreadUtils.postDelayed(new GuideSecondHideRunnable(this), 500);
            return false;
        }

        static class GuideSecondHideRunnable implements Runnable {
            final GuideSecondTouchListener touchListener;

            GuideSecondHideRunnable(GuideSecondTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public void run() {
                touchListener.holder.findView(TodoIdRes.ll_guide).setVisibility(View.INVISIBLE);
            }
        }
    }


}
