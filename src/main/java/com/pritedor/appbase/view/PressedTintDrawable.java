/*
 * A layer drawable that tints all its layers with a base color, and with a darker shade of that
 * color while the view is pressed or focused. Because isStateful returns true, the framework calls
 * onStateChange on each state change, and that is where the color filter is swapped.
 */
package com.pritedor.appbase.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class PressedTintDrawable extends LayerDrawable
{

    private int baseColor;

    public PressedTintDrawable(final Drawable[] layers, final int baseColor)
    {
        super(layers);
        this.baseColor = baseColor;
    }

    private int darken(final int color)
    {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only brightness drops, by 30 percent. A value of 1.0 becomes 0.7, and hue and saturation
        // stay the same.
        hsv[2] *= 0.7f; // value component
        return Color.HSVToColor(hsv);
    }

    @Override
    public boolean isStateful()
    {
        // Without this, the framework would skip onStateChange and the tint would never switch.
        return true;
    }

    @Override
    protected boolean onStateChange(final int[] states)
    {
        boolean pressed = false;

        for (final int state : states)
        {
            // Focus counts as pressed, so keyboard or D-pad focus also shows the darker tint.
            if (state == android.R.attr.state_pressed ||
                state == android.R.attr.state_focused)
            {
                pressed = true;
            }
        }

        // SRC_ATOP draws the color only where the layers already have pixels, which keeps their
        // shape and transparency.
        super.setColorFilter(pressed ? darken(baseColor) : baseColor,
        PorterDuff.Mode.SRC_ATOP);

        return super.onStateChange(states);
    }
}
