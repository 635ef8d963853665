/*
 * Binds one DecDay record to a list row with two title views, choosing title2 for titles under
 * four characters. convert fills the chosen view, computes the whole-day count to the record's
 * target date for tv_day, and tints view_color from bgColor. After 200 ms it stretches view_color
 * to ll_day's width and fades in the filled title view. The row at adapter position 1 shows a
 * bobbing sort hint until DecDayPrefs records a touch; the touch sets the flag and hides the hint
 * 500 ms later. When the hint is off, the touch handler is removed. Row taps reach the optional
 * listener.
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

public class DecDayProvider200t300 extends SingleLayoutAdapter<DecDay> {

    /**
     * Passed to ViewAnimations when the delayed animations run.
     */
    private Context context;

    public DecDayProvider200t300(Context context) {
        super(DecDayLayouts.decday_item_decday_provider_200_300);
        this.context = context;
    }

    @Override
    public void convert(ItemViewHolder holder, final DecDay decDay) {
        // The tag carries the record so the click handler reports the one bound to this view when
        // tapped.
        holder.findView(DecDayIds.ll_main_container).setTag(decDay);
        holder.findView(DecDayIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), (DecDay) view.getTag());
                }
            }
        });
        // Both title views are reset to transparent because the delayed step fades in only one of
        // them.
        holder.findView(DecDayIds.title).setAlpha(0);
        holder.findView(DecDayIds.title2).setAlpha(0);

        // Short titles use the second title view
        if (decDay.title.length() < 4) {
            holder.setText(DecDayIds.title2, decDay.title);
            holder.findView(DecDayIds.title2).setVisibility(View.VISIBLE);
            holder.findView(DecDayIds.title).setVisibility(View.INVISIBLE);
        } else {
            holder.setText(DecDayIds.title, decDay.title);
            holder.findView(DecDayIds.title2).setVisibility(View.INVISIBLE);
            holder.findView(DecDayIds.title).setVisibility(View.VISIBLE);
        }
        long targetMillisecond = DateUtils.parseDateTime(decDay.targetDate).getTime();
        // createNewDate takes the parsed date, the flag cardType == 0 and repeatType. The day
        // count is measured from the date it returns.
        Date targetDate = DateHelper.createNewDate(decDay.cardType == 0, new Date(targetMillisecond), decDay.repeatType);
        long interval = DateHelper.millisecondInterval(targetDate);
        int day = DateHelper.dayInterval(interval);
        // A negative count shows as a positive number with tv_plus visible, so -8 shows "8". The
        // next test only catches 0, and positive counts are shown unchanged.
        if (day < 0) {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.VISIBLE);
            holder.setText(DecDayIds.tv_day, "" + (-day));
        } else if (day <= 0) {
            holder.setText(DecDayIds.tv_day, "0");
            // Each branch sets tv_plus so a recycled row does not keep a stale visibility.
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
        } else {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
            holder.setText(DecDayIds.tv_day, "" + day);
        }
        // Without a bgColor the view keeps its earlier background. A bad color string makes
        // Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(decDay.bgColor)) {
            holder.findView(DecDayIds.view_color).setBackgroundColor(Color.parseColor(decDay.bgColor));
        }
        // The 200 ms delay lets layout run first; before layout, getWidth on ll_day returns 0.
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimations.animateWidth(context, holder.findView(DecDayIds.ll_day).getWidth(), holder.findView(DecDayIds.view_color));
                // The same 4-character test as in the binding step picks which view fades in, so
                // both tests must stay in step.
                if (decDay.title.length() < 4) {
                    ViewAnimations.fadeIn(context, holder.findView(DecDayIds.title2));
                } else {
                    ViewAnimations.fadeIn(context, holder.findView(DecDayIds.title));
                }
            }
        }, 200);
        // Drag-to-sort hint on the second item until the user has touched it once
        if (!DecDayPrefs.hasShowSortGuide() && holder.getAdapterPosition() == 1) {
            holder.findView(DecDayIds.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(DecDayIds.tv_guide, "长按↕上下拖动可以调整顺序");
            holder.findView(DecDayIds.ll_guide).setOnTouchListener(new GuideTouchListener(this, holder));
            // Moves tv_guide between y offsets 10 and -10 pixels, 800 ms per pass. 1000 repeats
            // give 1001 passes, about 800 seconds.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 10, -10);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setDuration(800);
            translateAnimation.setRepeatCount(1000);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            holder.findView(DecDayIds.tv_guide).startAnimation(translateAnimation);
        } else {
            holder.findView(DecDayIds.tv_guide).clearAnimation();
            // When the hint is off, this drops any GuideTouchListener left from an earlier bind
            // that showed it. ll_guide then has no touch handler.
            holder.findView(DecDayIds.ll_guide).setOnTouchListener(null);
            holder.findView(DecDayIds.ll_guide).setVisibility(View.GONE);
        }
    }

    /**
     * Stores only the holder, which GuideHideRunnable uses to find ll_guide.
     */
    private static class GuideTouchListener implements View.OnTouchListener {

        final ItemViewHolder holder;

        GuideTouchListener(DecDayProvider200t300 provider, ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // After this, every bind takes the branch in convert that hides the hint.
            DecDayPrefs.setShowSortGuide(true);
            UiThreadUtils.postDelayed(new GuideHideRunnable(this), 500);
            // false leaves the event unconsumed, so the view's own touch handling still runs.
            return false;
        }

        private static class GuideHideRunnable implements Runnable {
            final GuideTouchListener touchListener;

            GuideHideRunnable(GuideTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public void run() {
                // INVISIBLE holds the hint's space until the next bind changes ll_guide to GONE.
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
