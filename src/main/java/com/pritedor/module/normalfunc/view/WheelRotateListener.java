package com.pritedor.module.normalfunc.view;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Events of the wheel: the centre button was tapped (before a spin), each animation frame of a spin,
 * and the end of a spin with the 1-based slice under the pointer and its title.
 */
public interface WheelRotateListener {

    void onRotating(ValueAnimator valueAnimator);

    void onRotateBefore(ImageView goImage);

    void onRotateEnd(int position, String title);
}
