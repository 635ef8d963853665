/*
 * Provides two one-shot ValueAnimator animations that change a view directly on each frame. One
 * grows its width toward a target and one fades it in.
 */
package com.pritedor.module.decday.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.pritedor.appbase.utils.DensityUtils;

public class ViewAnimations {
    public static void animateWidth(final Context context, int width, final View view) {
        // A single value is taken as the end value, so the width animates toward width over one
        // second.
        ValueAnimator animator = ValueAnimator.ofInt(width);

        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Each frame replaces the layout params with new LinearLayout params of the
                // animated width and a fixed 65dp height. Any margins or weight set earlier are
                // dropped.
                view.setLayoutParams(new LinearLayout.LayoutParams(animatedValue, DensityUtils.dp2px(context,65f)));

            }
        });
        // An overshoot tension of 1.5 lets the width pass the target briefly before it settles.
        animator.setInterpolator(new OvershootInterpolator(1.5f));
        animator.start();
    }

    public static void fadeIn(final Context context, final View view) {
        // Animates alpha up to fully opaque over 1.8 seconds.
        ValueAnimator animator = ValueAnimator.ofFloat(1f);
        animator.setDuration(1800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                view.setAlpha(animatedValue);

            }
        });
        animator.setInterpolator(new LinearInterpolator());//动画效果，匀速出现
        animator.start();
    }
}
