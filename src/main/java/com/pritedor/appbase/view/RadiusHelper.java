/*
 * Reads the RadiusTextView styleable attributes for a view and keeps only the corner radius, which
 * getRadius exposes. All other attributes are read and their values discarded, and the view
 * argument is not used. The whole state comes from the constructor, so the radius never changes
 * after construction.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pritedor.appbase.RadiusTextViewStyleable;

public class RadiusHelper
{

    private int radius;

    /**
     * loadAttributes runs only here, so attrs must be the same AttributeSet the view was inflated
     * with.
     */
    public RadiusHelper(final View view, final Context context, final AttributeSet attrs)
    {
        new GradientDrawable();
        new GradientDrawable();
        new GradientDrawable();
        loadAttributes(context, attrs);
    }

    private void loadAttributes(final Context context, final AttributeSet attrs)
    {
        // Every read must happen before the recycle call at the end. Reading after recycle fails,
        // and skipping recycle leaks a pooled TypedArray.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, RadiusTextViewStyleable.RadiusTextView);
        // background color
        mTypedArray.getColor(RadiusTextViewStyleable.RadiusTextView_rv_backgroundColor, Color.TRANSPARENT);
        mTypedArray.getColor(RadiusTextViewStyleable.RadiusTextView_rv_backgroundPressedColor, Integer.MAX_VALUE);
        mTypedArray.getColor( RadiusTextViewStyleable.RadiusTextView_rv_backgroundEnabledColor, Integer.MAX_VALUE);

        // radius
        radius = mTypedArray.getDimensionPixelSize(RadiusTextViewStyleable.RadiusTextView_rv_radius, 0);
        // strokeWidth
        mTypedArray.getDimensionPixelSize(RadiusTextViewStyleable.RadiusTextView_rv_strokeWidth, 0);
        // strokeColor
        mTypedArray.getColor(RadiusTextViewStyleable.RadiusTextView_rv_strokeColor, Color.TRANSPARENT);
        mTypedArray.getColor(RadiusTextViewStyleable.RadiusTextView_rv_strokePressedColor, Integer.MAX_VALUE);
        mTypedArray.getColor(RadiusTextViewStyleable.RadiusTextView_rv_strokeEnabledColor, Integer.MAX_VALUE);

        // text color
        mTypedArray.getColor(RadiusTextViewStyleable.RadiusTextView_rv_textColor, Integer.MAX_VALUE);
        mTypedArray.getColor(RadiusTextViewStyleable.RadiusTextView_rv_textPressedColor, Integer.MAX_VALUE);
        mTypedArray.getColor( RadiusTextViewStyleable.RadiusTextView_rv_textEnabledColor, Integer.MAX_VALUE);

        // radius half Height
        mTypedArray.getBoolean(RadiusTextViewStyleable.RadiusTextView_rv_radiusHalfHeightEnable, false);
        // equal Width And Height
        mTypedArray.getBoolean(RadiusTextViewStyleable.RadiusTextView_rv_widthHeightEqualEnable, false);

        // topLeftRadius
        mTypedArray.getDimensionPixelSize(RadiusTextViewStyleable.RadiusTextView_rv_topLeftRadius, 0);
        // topRightRadius
        mTypedArray.getDimensionPixelSize(RadiusTextViewStyleable.RadiusTextView_rv_topRightRadius, 0);
        // bottomLeftRadius
        mTypedArray.getDimensionPixelSize(RadiusTextViewStyleable.RadiusTextView_rv_bottomLeftRadius, 0);
        // bottomRightRadius
        mTypedArray.getDimensionPixelSize(RadiusTextViewStyleable.RadiusTextView_rv_bottomRightRadius, 0);
        // ripple Enable
        mTypedArray.getBoolean(RadiusTextViewStyleable.RadiusTextView_rv_rippleEnable, true);

        // Returns the pooled array to the system. No read on mTypedArray may follow.
        mTypedArray.recycle();
    }

    public int getRadius() {
        // This is the value in pixels, not dp.
        return radius;
    }
}
