/*
 * A ViewPager that can be paged by swiping only after setCanScroll(true). Until then both touch
 * hooks return false, so drags never turn the page and touches stay with the child views.
 */
package com.pritedor.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SViewPager extends ViewPager {

    private boolean canScroll = false;

    public SViewPager(Context context) {
        super(context);


    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //禁止左右滑动
        if (canScroll) {
            // An IllegalArgumentException from the parent's intercept logic is printed and the
            // event is treated as not intercepted.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off the pager does not consume the event, so it never pages by
        // dragging.
        if (canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
