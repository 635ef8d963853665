/*
 * Zoom-out transition: pages at or left of centre stay unchanged, while the page entering from the
 * right is held in place, faded and shrunk toward 75% about its vertical middle.
 */
package com.pritedor.module.decday.view.transform;

import android.view.View;

public class ZoomOutPageTransformer extends BasePageTransformer {
    @Override
    protected boolean isTranslationFixed() {
        return true;
    }

    @Override
    protected void applyTransform(View view, float position) {
        if (position <= 0) { // [-Infinity,0]
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // Scale runs from 1 at position 0 down to 0.75 at position 1; at position 0.5 it is
            // 0.875.
            float scale = 0.75f + (1 - 0.75f) * (1 - Math.abs(position));

            view.setAlpha(1 - position);
            view.setPivotY(view.getHeight() * 0.5f);
            view.setTranslationX(view.getWidth() * -position);

            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
