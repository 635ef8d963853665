/*
 * Binds one DecDay record to a list row. convert sets the title, turns the record's target date
 * into a whole-day count shown in tv_day, and tints view_color from bgColor. After 200 ms it
 * animates view_color to the width of ll_day and fades the title in. The row at adapter position 1
 * also shows a bobbing sort hint until DecDayPrefs records a touch on it; GuideTouchListener sets
 * that flag and GuideHideRunnable hides the hint 500 ms later. Taps on the row go to the optional
 * listener with the position and the bound record.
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

public class DecDayProvider0t100 extends SingleLayoutAdapter<DecDay> {

    /**
     * Held only to pass to ViewAnimations in the delayed animation step.
     */
    private Context context;

    public DecDayProvider0t100(Context context) {
        super(DecDayLayouts.decday_item_decday_provider_0_100);
        this.context = context;
    }

    @Override
    public void convert(ItemViewHolder holder, final DecDay decDay) {
        // The record travels as the container's tag, so a tap reports whatever record this view
        // holds at that moment.
        holder.findView(DecDayIds.ll_main_container).setTag(decDay);
        holder.findView(DecDayIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), (DecDay) view.getTag());
                }
            }
        });
        holder.setText(DecDayIds.title, decDay.title);
        // Alpha goes back to 0 on every bind, so a recycled row starts hidden and the delayed
        // fadeIn plays again.
        holder.findView(DecDayIds.title).setAlpha(0);

        long targetMillisecond = DateUtils.parseDateTime(decDay.targetDate).getTime();
        // createNewDate receives the parsed date, the flag cardType == 0 and repeatType. Its
        // result is the date the day count is measured against.
        Date targetDate = DateHelper.createNewDate(decDay.cardType == 0, new Date(targetMillisecond), decDay.repeatType);
        long interval = DateHelper.millisecondInterval(targetDate);
        int day = DateHelper.dayInterval(interval);
        // Negative counts show as their absolute value with tv_plus visible, so -5 shows "5". The
        // next test only ever matches 0 because negatives stop here. A count of 12 shows "12".
        if (day < 0) {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.VISIBLE);
            holder.setText(DecDayIds.tv_day, "" + (-day));
        } else if (day <= 0) {
            holder.setText(DecDayIds.tv_day, "0");
            // Each branch sets tv_plus explicitly because a recycled row may still have it visible
            // from an earlier record.
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
        } else {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
            holder.setText(DecDayIds.tv_day, "" + day);
        }
        // A null or empty bgColor skips the tint, so view_color keeps its current background.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(decDay.bgColor)) {
            holder.findView(DecDayIds.view_color).setBackgroundColor(Color.parseColor(decDay.bgColor));
        }
        // The 200 ms wait lets the row be laid out first; before layout, getWidth on ll_day
        // returns 0.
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

            // Moves tv_guide from a y offset of 10 to -10 pixels over 800 ms, then back. A repeat
            // count of 1000 gives 1001 passes, about 800 seconds of motion.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 10, -10);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setDuration(800);
            translateAnimation.setRepeatCount(1000);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            holder.findView(DecDayIds.tv_guide).startAnimation(translateAnimation);
        } else {
            // A recycled row that once showed the hint loses its animation here and is hidden.
            holder.findView(DecDayIds.tv_guide).clearAnimation();
            holder.findView(DecDayIds.ll_guide).setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only the row's holder, which the delayed hide uses to reach ll_guide.
     */
    private static class GuideTouchListener implements View.OnTouchListener {

        final ItemViewHolder holder;

        GuideTouchListener(DecDayProvider0t100 provider, ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // With the flag set, every later bind takes the hiding branch in convert.
            DecDayPrefs.setShowSortGuide(true);
            UiThreadUtils.postDelayed(new GuideHideRunnable(this), 500);
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // gets it.
            return false;
        }

        private static class GuideHideRunnable implements Runnable {
            final GuideTouchListener touchListener;

            GuideHideRunnable(GuideTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public void run() {
                // INVISIBLE keeps the hint's space in the layout until the next bind sets it GONE.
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
