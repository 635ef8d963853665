/*
 * Binds one DecDay record to a list row with a single title view. convert sets the title, computes
 * the whole-day count to the record's target date for tv_day, and tints view_color from bgColor.
 * After 200 ms it stretches view_color to ll_day's width and fades the title in. Until DecDayPrefs
 * records a touch on it, the row at adapter position 1 shows a bobbing sort hint; the touch
 * listener sets that flag and a runnable hides the hint 500 ms later. Taps on the row go to the
 * optional listener with the position and record.
 */
package com.pritedor.module.decday.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import java.util.Date;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.module.decday.DecDayIds;
import com.pritedor.module.decday.DecDayLayouts;
import app.calendar.DateUtils;
import com.pritedor.module.decday.ui.DecDayPrefs;
import com.pritedor.module.decday.ui.ViewAnimations;

public class DecDayProvider300t1000 extends SingleLayoutAdapter<DecDay> {

    /**
     * Kept only for the ViewAnimations calls in the delayed step.
     */
    private Context context;

    public DecDayProvider300t1000(Context context) {
        super(DecDayLayouts.decday_item_decday_provider_300_1000);
        this.context = context;
    }

    @Override
    public void convert(ItemViewHolder holder, final DecDay decDay) {
        // The record sits on the container's tag, and the click handler reads it from the tapped
        // view.
        holder.findView(DecDayIds.ll_main_container).setTag(decDay);
        holder.findView(DecDayIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), (DecDay) view.getTag());
                }
            }
        });
        // Reset to transparent on every bind so the delayed fadeIn replays on recycled rows.
        holder.findView(DecDayIds.title).setAlpha(0);

        holder.setText(DecDayIds.title, decDay.title);

        long targetMillisecond = DateUtils.parseDateTime(decDay.targetDate).getTime();
        // The parsed date, the flag cardType == 0 and repeatType go to createNewDate. The count is
        // taken against the date it returns.
        Date targetDate = DateHelper.createNewDate(decDay.cardType == 0, new Date(targetMillisecond), decDay.repeatType);
        long interval = DateHelper.millisecondInterval(targetDate);
        int day = DateHelper.dayInterval(interval);
        // A negative count is shown without its sign and with tv_plus visible, so -20 shows "20".
        // The next test only matches 0, and positive counts show as they are.
        if (day < 0) {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.VISIBLE);
            holder.setText(DecDayIds.tv_day, "" + (-day));
        } else if (day <= 0) {
            holder.setText(DecDayIds.tv_day, "0");
            // tv_plus is set in every branch because a recycled row may still show it from an
            // earlier record.
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
        } else {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
            holder.setText(DecDayIds.tv_day, "" + day);
        }
        // A null or empty bgColor skips the tint and view_color keeps its background.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(decDay.bgColor)) {
            holder.findView(DecDayIds.view_color).setBackgroundColor(Color.parseColor(decDay.bgColor));
        }
        // The 200 ms delay gives the row time to lay out; before that, getWidth on ll_day is 0.
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimations.animateWidth(context, holder.findView(DecDayIds.ll_day).getWidth(), holder.findView(DecDayIds.view_color));
                ViewAnimations.fadeIn(context, holder.findView(DecDayIds.title));
            }
        }, 200);
        // Drag-to-sort hint on the second item until the user has touched it once
        if (!DecDayPrefs.hasShowSortGuide() && holder.getAdapterPosition() == 1) {
            holder.findView(DecDayIds.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(DecDayIds.tv_guide, "长按↕上下拖动可以调整顺序");
            holder.findView(DecDayIds.ll_guide).setOnTouchListener(new GuideTouchListener(this, holder));

            // Moves tv_guide between y offsets 10 and -10 pixels over 800 ms, reversing each pass.
            // 1000 repeats give 1001 passes, about 800 seconds.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 10, -10);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setDuration(800);
            translateAnimation.setRepeatCount(1000);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            holder.findView(DecDayIds.tv_guide).startAnimation(translateAnimation);
        } else {
            // Stops and hides a hint left on a recycled row.
            holder.findView(DecDayIds.tv_guide).clearAnimation();
            holder.findView(DecDayIds.ll_guide).setVisibility(View.GONE);
        }
    }

    /**
     * Holds only the holder, which the delayed hide needs to reach ll_guide.
     */
    private static class GuideTouchListener implements View.OnTouchListener {

        final ItemViewHolder holder;

        GuideTouchListener(DecDayProvider300t1000 provider, ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Setting the flag sends every later bind into the hiding branch of convert.
            DecDayPrefs.setShowSortGuide(true);
            UiThreadUtils.postDelayed(new GuideHideRunnable(this), 500);
            // Returning false leaves the event unconsumed, so the view's normal touch handling
            // still receives it.
            return false;
        }

        private static class GuideHideRunnable implements Runnable {
            final GuideTouchListener touchListener;

            GuideHideRunnable(GuideTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public void run() {
                // INVISIBLE keeps the hint's space until the next bind sets it GONE.
                touchListener.holder.findView(DecDayIds.ll_guide).setVisibility(View.INVISIBLE);
            }
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i, DecDay decDay);
    }

}
