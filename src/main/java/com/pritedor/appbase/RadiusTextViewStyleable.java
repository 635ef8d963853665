/*
 * Re-exports styleable attribute arrays and their index constants for three custom views, so view
 * code can read attributes outside the generated R. Each array field goes to
 * obtainStyledAttributes, and each index field then reads one attribute from the resulting
 * TypedArray. An index only fits the array sharing its prefix.
 */
package com.pritedor.appbase;

/**
 * Styleable arrays and indexes of ProgressBarView, RadiusTextView and mRippleView, read from the
 * generated R.
 */
public class RadiusTextViewStyleable {
    /**
     * Pass this array to obtainStyledAttributes, then read the result with the two
     * ProgressBarView_ indexes below; names follow the declare-styleable and attr names in the
     * resources.
     */
    public static final int[] ProgressBarView = R.styleable.ProgressBarView;
    public static final int ProgressBarView_frame_drawable = R.styleable.ProgressBarView_frame_drawable;
    public static final int ProgressBarView_frame_paused = R.styleable.ProgressBarView_frame_paused;
    /**
     * The eighteen RadiusTextView_ indexes below are valid only on a TypedArray obtained with this
     * array.
     */
    public static final int[] RadiusTextView = R.styleable.RadiusTextView;
    public static final int RadiusTextView_rv_backgroundColor = R.styleable.RadiusTextView_rv_backgroundColor;
    public static final int RadiusTextView_rv_backgroundEnabledColor = R.styleable.RadiusTextView_rv_backgroundEnabledColor;
    public static final int RadiusTextView_rv_backgroundPressedColor = R.styleable.RadiusTextView_rv_backgroundPressedColor;
    public static final int RadiusTextView_rv_bottomLeftRadius = R.styleable.RadiusTextView_rv_bottomLeftRadius;
    public static final int RadiusTextView_rv_bottomRightRadius = R.styleable.RadiusTextView_rv_bottomRightRadius;
    public static final int RadiusTextView_rv_radius = R.styleable.RadiusTextView_rv_radius;
    public static final int RadiusTextView_rv_radiusHalfHeightEnable = R.styleable.RadiusTextView_rv_radiusHalfHeightEnable;
    public static final int RadiusTextView_rv_rippleEnable = R.styleable.RadiusTextView_rv_rippleEnable;
    public static final int RadiusTextView_rv_strokeColor = R.styleable.RadiusTextView_rv_strokeColor;
    public static final int RadiusTextView_rv_strokeEnabledColor = R.styleable.RadiusTextView_rv_strokeEnabledColor;
    public static final int RadiusTextView_rv_strokePressedColor = R.styleable.RadiusTextView_rv_strokePressedColor;
    public static final int RadiusTextView_rv_strokeWidth = R.styleable.RadiusTextView_rv_strokeWidth;
    public static final int RadiusTextView_rv_textColor = R.styleable.RadiusTextView_rv_textColor;
    public static final int RadiusTextView_rv_textEnabledColor = R.styleable.RadiusTextView_rv_textEnabledColor;
    public static final int RadiusTextView_rv_textPressedColor = R.styleable.RadiusTextView_rv_textPressedColor;
    public static final int RadiusTextView_rv_topLeftRadius = R.styleable.RadiusTextView_rv_topLeftRadius;
    public static final int RadiusTextView_rv_topRightRadius = R.styleable.RadiusTextView_rv_topRightRadius;
    public static final int RadiusTextView_rv_widthHeightEqualEnable = R.styleable.RadiusTextView_rv_widthHeightEqualEnable;
    /**
     * mRippleView's array and its six indexes keep the resource's own lower-case name.
     */
    public static final int[] mRippleView = R.styleable.mRippleView;
    public static final int mRippleView_cColor = R.styleable.mRippleView_cColor;
    public static final int mRippleView_cDensity = R.styleable.mRippleView_cDensity;
    public static final int mRippleView_cIsAlpha = R.styleable.mRippleView_cIsAlpha;
    public static final int mRippleView_cIsFill = R.styleable.mRippleView_cIsFill;
    public static final int mRippleView_cSpeed = R.styleable.mRippleView_cSpeed;
    /**
     * An index is a position within its array, not a resource id, so reading it from another
     * view's TypedArray returns a different attribute.
     */
    public static final int mRippleView_cStartRadius = R.styleable.mRippleView_cStartRadius;
}
