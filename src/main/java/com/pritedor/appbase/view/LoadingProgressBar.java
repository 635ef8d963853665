/*
 * An image view that plays a frame animation taken from the frame_drawable XML attribute. The
 * animation starts after the attributes are read and again whenever the view becomes visible, and
 * it stops whenever the view is hidden. If frame_paused is true, startAnimation never starts it.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritedor.appbase.RadiusTextViewStyleable;

public class LoadingProgressBar extends AppCompatImageView
{



    //动画对象
    private AnimationDrawable animation;

    private boolean paused = false;

    public LoadingProgressBar(Context context)
    {
        this(context, null, 0);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The typed array must be recycled after its last read, which happens below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, RadiusTextViewStyleable.ProgressBarView);

        // If the attribute is missing, -1 is passed to setImageResource.
        int resId = typedArray.getResourceId(RadiusTextViewStyleable.ProgressBarView_frame_drawable, -1);
        setImageResource(resId);

        paused = typedArray.getBoolean(RadiusTextViewStyleable.ProgressBarView_frame_paused, false);

        typedArray.recycle();
        // The drawable is cast to AnimationDrawable, so frame_drawable must point to an
        // animation-list; any other drawable type throws ClassCastException.
        if (animation == null) animation = (AnimationDrawable)this.getDrawable();
        startAnimation();
    }

    /**
     * 开始播放动画效果
     */
    public void startAnimation() {
        if (!paused && animation != null && !animation.isRunning()) {
            animation.start();
        }
    }

    /**
     * 停止播放动画效果
     */
    public void stopAnimation() {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }

    /**
     * Visibility changes drive the animation, so it does not run while the view is hidden.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        }
        else {
            stopAnimation();
        }
    }

}
