/*
 * Binds one DecDay record to a list row, using two title views chosen by title length. convert
 * picks the view, computes the whole-day count to the record's target date for tv_day, and tints
 * view_color from bgColor. After 200 ms it widens view_color to ll_day's width and fades in
 * whichever title view holds the text. At adapter position 1 a bobbing sort hint appears until
 * DecDayPrefs records a touch on it; the touch listener sets the flag and hides the hint 500 ms
 * later. Row taps go to the optional listener with the position and record.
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

public class DecDayProvider100t200 extends SingleLayoutAdapter<DecDay> {

    /**
     * Used only by the delayed ViewAnimations calls.
     */
    private Context context;

    public DecDayProvider100t200(Context context) {
        super(DecDayLayouts.decday_item_decday_provider_100_200);
        this.context = context;
    }

    @Override
    public void convert(ItemViewHolder holder, final DecDay decDay) {
        // Storing the record as the tag lets the click handler read the record currently bound to
        // this view.
        holder.findView(DecDayIds.ll_main_container).setTag(decDay);
        holder.findView(DecDayIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), (DecDay) view.getTag());
                }
            }
        });
        // Both title views start transparent because either one may be the view that fades in.
        holder.findView(DecDayIds.title).setAlpha(0);
        holder.findView(DecDayIds.title2).setAlpha(0);

        // Short titles use the second title view
        if (decDay.title.length() < 7) {
            holder.setText(DecDayIds.title2, decDay.title);
            holder.findView(DecDayIds.title2).setVisibility(View.VISIBLE);
            holder.findView(DecDayIds.title).setVisibility(View.INVISIBLE);
        } else {
            holder.setText(DecDayIds.title, decDay.title);
            holder.findView(DecDayIds.title2).setVisibility(View.INVISIBLE);
            holder.findView(DecDayIds.title).setVisibility(View.VISIBLE);
        }
        long targetMillisecond = DateUtils.parseDateTime(decDay.targetDate).getTime();
        // The parsed date, the flag cardType == 0 and repeatType feed createNewDate. The count is
        // measured against the date that call returns.
        Date targetDate = DateHelper.createNewDate(decDay.cardType == 0, new Date(targetMillisecond), decDay.repeatType);
        long interval = DateHelper.millisecondInterval(targetDate);
        int day = DateHelper.dayInterval(interval);
        // A negative count is shown without its sign and with tv_plus visible, so -3 shows "3".
        // The following test only matches 0, and positive counts show as they are.
        if (day < 0) {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.VISIBLE);
            holder.setText(DecDayIds.tv_day, "" + (-day));
        } else if (day <= 0) {
            holder.setText(DecDayIds.tv_day, "0");
            // tv_plus is set in every branch because recycled rows can carry it over from an
            // earlier record.
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
        } else {
            holder.findView(DecDayIds.tv_plus).setVisibility(View.GONE);
            holder.setText(DecDayIds.tv_day, "" + day);
        }
        // An empty bgColor leaves view_color's background as it was. An unparseable color string
        // makes Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(decDay.bgColor)) {
            holder.findView(DecDayIds.view_color).setBackgroundColor(Color.parseColor(decDay.bgColor));
        }
        // Waiting 200 ms gives the row time to be laid out; before layout, ll_day reports a width
        // of 0.
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimations.animateWidth(context, holder.findView(DecDayIds.ll_day).getWidth(), holder.findView(DecDayIds.view_color));
                // This repeats the length test from the binding step, so the faded-in view is the
                // one holding the text. Both thresholds must change together.
                if (decDay.title.length() < 7) {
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
            // Offsets tv_guide from y 10 to -10 pixels over 800 ms and reverses. 1000 repeats mean
            // 1001 passes, roughly 800 seconds.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 10, -10);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setDuration(800);
            translateAnimation.setRepeatCount(1000);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            holder.findView(DecDayIds.tv_guide).startAnimation(translateAnimation);
        } else {
            // Hides the hint and stops its animation on rows that showed it before being recycled.
            holder.findView(DecDayIds.tv_guide).clearAnimation();
            holder.findView(DecDayIds.ll_guide).setVisibility(View.GONE);
        }
    }

    /**
     * Holds just the row holder so the delayed hide can reach ll_guide.
     */
    private static class GuideTouchListener implements View.OnTouchListener {

        final ItemViewHolder holder;

        GuideTouchListener(DecDayProvider100t200 provider, ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Once this flag is set, later binds go to the hiding branch in convert.
            DecDayPrefs.setShowSortGuide(true);
            UiThreadUtils.postDelayed(new GuideHideRunnable(this), 500);
            // Returning false does not consume the event, so the view's own touch handling still
            // receives it.
            return false;
        }

        private static class GuideHideRunnable implements Runnable {
            final GuideTouchListener touchListener;

            GuideHideRunnable(GuideTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public void run() {
                // INVISIBLE keeps the hint's layout space until a later bind sets ll_guide GONE.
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
