/*
 * Binds editable MoneyType rows with a colour dot, delete and edit buttons and a content area.
 * Each of these reports the clicked type and adapter position to an optional ActionListener. The
 * same bind also drives two one-time hints stored in ItallySettings. A sliding swipe hint shows on
 * the row at adapter position 2 until it is touched, then a vertical sort hint shows on position 3
 * until that is touched.
 */
package com.pritedor.module.itally.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.settings.ItallySettings;

public class RecordTypeEditProvider extends SingleLayoutAdapter<MoneyType> {


    private ActionListener listener;

    /**
     * Rebuilt on every bind; it only carries the current row's drawable to its dot.
     */
    private TextDrawable colorDot;

    public RecordTypeEditProvider(Context context) {
        super(ItallyLayout.itally_item_recordtype_edit_provider);
    }


    @Override
    public void convert(final ItemViewHolder holder, final MoneyType item) {
        TextView tvTitle = (TextView) holder.findView(ItallyViewIds.title);
        tvTitle.setText(item.getTitle());
        tvTitle.setTag(item);
        // A round drawable with empty text, filled with the type's colour string as parsed by
        // Color.parseColor.
        colorDot = TextDrawable.builder().buildRound("", Color.parseColor(item.getColor()));
        ImageView dot = (ImageView) holder.findView(ItallyViewIds.iv_dot);
        dot.setImageDrawable(colorDot);
        holder.findView(ItallyViewIds.btn_delete).setTag(item);
        // Handlers read the type from the clicked view's tag and take the position at click time,
        // so they follow whatever item the holder was last bound to.
        holder.findView(ItallyViewIds.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(holder.getAdapterPosition(), (MoneyType) view.getTag());
                }

            }
        });
        holder.findView(ItallyViewIds.btn_edit).setTag(item);
        holder.findView(ItallyViewIds.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(holder.getAdapterPosition(), (MoneyType) view.getTag());
                }

            }
        });
        holder.findView(ItallyViewIds.ll_main_container).setTag(item);
        holder.findView(ItallyViewIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onContentClick(holder.getAdapterPosition(), (MoneyType) view.getTag());
                }

            }
        });
        // Views are recycled, so every bind first stops any running hint animation and hides the
        // hint; only the rows chosen below show it again.
        holder.findView(ItallyViewIds.tv_guide).clearAnimation();
        holder.findView(ItallyViewIds.ll_guide).setVisibility(View.INVISIBLE);
        if (!ItallySettings.isSwipeGuideShown()) {
            // The swipe hint shows only on adapter position 2 and only while the swipe flag is
            // unset.
            if (holder.getAdapterPosition() == 2) {
                holder.findView(ItallyViewIds.ll_guide).setVisibility(View.VISIBLE);
                holder.setText(ItallyViewIds.tv_guide, "<<< 向左滑动呼出菜单");
                holder.findView(ItallyViewIds.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Touching the hint records it as shown and hides it 500 ms later;
                        // returning false leaves the touch unconsumed.
                        ItallySettings.setSwipeGuideShown(true);
                        UiThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.findView(ItallyViewIds.ll_guide).setVisibility(View.INVISIBLE);
                            }
                        }, 500);
                        return false;
                    }
                });

                // Slides the hint text 20 px left and back over 800 ms per pass, reversing for
                // 1000 repeats.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, -20, 0, 0);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setDuration(800);
                //重复上一动画的次数
                translateAnimation.setRepeatCount(1000);
                //移动方式
                translateAnimation.setRepeatMode(Animation.REVERSE);
                holder.findView(ItallyViewIds.tv_guide).startAnimation(translateAnimation);
            }
        }
        if (ItallySettings.isSwipeGuideShown()) {
            // The sort hint appears only once the swipe flag is set, on position 3, until its own
            // flag is set.
            if (holder.getAdapterPosition() == 3&&!ItallySettings.isSortGuideShown()) {
                holder.findView(ItallyViewIds.ll_guide).setVisibility(View.VISIBLE);
                holder.setText(ItallyViewIds.tv_guide, "长按↕上下拖动调整顺序");
                holder.findView(ItallyViewIds.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        ItallySettings.setSortGuideShown(true);
                        UiThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.findView(ItallyViewIds.ll_guide).setVisibility(View.INVISIBLE);
                            }
                        },500);
                        return false;
                    }
                });
                // Moves the hint from 10 px below to 10 px above its place and back, with the same
                // 800 ms timing and 1000 reversing repeats.
                TranslateAnimation translateAnimation=new TranslateAnimation(0,0,10,-10);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setDuration(800);
                //重复上一动画的次数
                translateAnimation.setRepeatCount(1000);
                //移动方式
                translateAnimation.setRepeatMode(Animation.REVERSE);
                holder.findView(ItallyViewIds.tv_guide).startAnimation(translateAnimation);
            }
        }

    }


    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onDelete(int position, MoneyType type);

        void onEdit(int position, MoneyType type);

        void onContentClick(int position, MoneyType type);
    }
}
