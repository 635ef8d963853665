/*
 * Collects the layout resource ids of the normal-function screens from this package's R, so each
 * screen names its layout through this class.
 */
package com.pritedor.module.normalfunc;

/**
 * Layout ids of the module, read from the generated R.
 */
public final class LayoutRes {
    public static final int normal_func_activity_asr_main = R.layout.normal_func_activity_asr_main;
    public static final int normal_func_activity_divergence = R.layout.normal_func_activity_divergence;
    public static final int normal_func_activity_flip_clock = R.layout.normal_func_activity_flip_clock;
    public static final int normal_func_activity_lunar_main = R.layout.normal_func_activity_lunar_main;
    public static final int normal_func_activity_orc_main = R.layout.normal_func_activity_orc_main;
    /**
     * WhiteNoiseActivity returns this id from getLayoutId.
     */
    public static final int normal_func_activity_white_noise = R.layout.normal_func_activity_white_noise;
    public static final int normal_func_float_prompter = R.layout.normal_func_float_prompter;
    public static final int normal_func_item_colors = R.layout.normal_func_item_colors;
}
