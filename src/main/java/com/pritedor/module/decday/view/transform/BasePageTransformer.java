/*
 * Resets a ViewPager page to a neutral state on every frame, then runs the subclass hook
 * applyTransform and the optional transformExtra hook, in that order, so subclasses only set what
 * differs from the reset; isTranslationFixed and isFadeEnabled shape that reset.
 */
package com.pritedor.module.decday.view.transform;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@SuppressLint("NewApi")
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        applyTransform(view, position);
        transformExtra(view, position);
    }

    protected boolean isFadeEnabled() {
        return true;
    }

    protected abstract boolean isTranslationFixed();

    protected void transformExtra(View view, float position) {
    }

    protected abstract void applyTransform(View view, float position);

    @SuppressLint("NewApi")
    protected void applyBaseTransform(View view, float position) {
        float alpha = 0;
        float width = view.getWidth();

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);

        // When translation is not fixed, -width * position cancels the pager's own slide; for
        // example, width 1080 at position 0.5 gives -540, which holds the page in place.
        view.setTranslationX(isTranslationFixed() ? 0 : -width * position);

        if (isFadeEnabled()) {
            // Only pages strictly between -1 and 1 are partly on screen, so only they get alpha 1
            // and all others are made invisible.
            if (!(position <= -1) && !(position >= 1)) {
                alpha = 1;
            }
            view.setAlpha(alpha);
        } else {
            view.setAlpha(1);
        }
    }
}
