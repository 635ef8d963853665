// Stand-in for MPAndroidChart 3.0.x (not served): easing curves for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }

    /** Value of the curve at t in 0..1. */
    public static float getInterpolation(EasingOption option, float t) {
        switch (option) {
            case EaseInOutQuad:
            default:
                float in = t * 2f;
                if (in < 1f) {
                    return 0.5f * in * in;
                }
                in -= 1f;
                return -0.5f * (in * (in - 2f) - 1f);
        }
    }
}
