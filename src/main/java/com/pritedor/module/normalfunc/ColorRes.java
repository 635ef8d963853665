package com.pritedor.module.normalfunc;

/**
 * Colour ids of the module, read from the generated R.
 */
public final class ColorRes {
    public static final int core_dark_gray = R.color.core_dark_gray;
}
