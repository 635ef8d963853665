package com.pritedor.module.decday;

/**
 * Theme attribute ids this module resolves, read from the generated R.
 */
public final class DecDayAttrs {
    public static final int colorPrimary = R.attr.colorPrimary;
}
