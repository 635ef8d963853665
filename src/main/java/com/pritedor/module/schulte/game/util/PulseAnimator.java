/*
 * A frame-stepped progress source. Each nextValue call moves progress by a fixed step, clamps it
 * at the end, and returns it through the interpolator; once the end is reached it stops running.
 * start() rewinds progress to 0 and sets it running. invalidateView redraws only while running, so
 * drawing code that calls nextValue and then invalidateView advances the animation one frame at a
 * time.
 */
package com.pritedor.module.schulte.game.util;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class PulseAnimator {

    private float step;
    private float progress;
    private boolean running;
    private boolean reverse;
    private Interpolator interpolator;

    public PulseAnimator(long totalAnimationTime) {
        this(totalAnimationTime, new LinearInterpolator());
    }

    public PulseAnimator(long totalAnimationTime, Interpolator interpolator) {
        // 假设一帧约16ms
        step = 16f / totalAnimationTime;
        this.interpolator = interpolator;
    }

    public float nextValue() {
        if (reverse) {
            if (!running) return 0f;
            progress -= step;
            if (progress < 0) {
                running = false;
                progress = 0f;
            }
        } else {
            // When idle the forward direction returns 1 directly, without the interpolator, so a
            // finished or never-started pulse reads as complete.
            if (!running) return 1f;
            progress += step;
            if (progress > 1) {
                running = false;
                progress = 1f;
            }
        }
        return interpolator.getInterpolation(progress);
    }

    public void invalidateView(View view) {
        if (running) {
            view.invalidate();
        }
    }

    public void start() {
        running = true;
        progress = 0;
    }

}
