/*
 * Spins the image continuously around its centre, one full turn per second, while the view is
 * attached, laid out with a non-zero width and visible. The attach, size-change and visibility
 * callbacks all call startFlipping. Its guard starts the spin only once all three conditions hold,
 * so the order in which they arrive does not matter. Detaching or hiding the view calls
 * stopFlipping. The animating flag is the shared state that stops a second animation being built
 * while one is already installed.
 */
package com.pritedor.appbase.view.viewflipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class FlippingImageView extends AppCompatImageView {

    /**
     * True from the moment an animation is installed until it is cleared. restartAnimation relies
     * on it to know that rotateAnimation is non-null.
     */
    private boolean animating;
    private RotateAnimation rotateAnimation;

    public FlippingImageView(Context context) {
        super(context);
    }

    public FlippingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlippingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void stopFlipping() {
        if (animating) {
            animating = false;
            setAnimation(null);
            rotateAnimation = null;
        }
    }

    private void startFlipping() {
        if (!animating && getWidth() > 0 && getVisibility() == VISIBLE) {
            animating = true;
            // The pivot is fixed at the current centre; for example, a 48x48 view turns about (24,
            // 24). Later size changes do not recompute it while animating stays true.
            rotateAnimation = new RotateAnimation(getWidth() / 2f, getHeight() / 2f, RotateAnimation.Axis.Z);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            setAnimation(rotateAnimation);
        }
    }

    public void restartAnimation() {
        if (animating) {
            // startAnimation, unlike setAnimation, restarts the stored animation from its first
            // frame and invalidates the view so it runs at once.
            super.startAnimation(rotateAnimation);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlipping();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width of 0 means the view has not been laid out yet. The first real size lets a view
        // that was attached before measuring start spinning.
        if (w > 0) startFlipping();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be an ancestor. In the other branch
        // startFlipping still checks this view's own visibility before starting.
        if (visibility == INVISIBLE || visibility == GONE) {
            stopFlipping();
        } else {
            startFlipping();
        }
    }
}
