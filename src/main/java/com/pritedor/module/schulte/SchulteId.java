/*
 * Gathers the view ids used by the Schulte screens as int constants, each copied from the field of
 * the same name in the app's generated R class, so the module looks up its views through this
 * class.
 */
package com.pritedor.module.schulte;

/**
 * View ids of the Schulte module, read from the generated R.
 */
public final class SchulteId {

    /**
     * Android keeps all view ids in one namespace in R. Generic names such as toolbar and title
     * can therefore also match views in other modules' layouts, and a lookup finds whichever view
     * carries that id in the inflated layout.
     */
    public static final int toolbar = com.yuansu.onebox.R.id.toolbar;
    public static final int tv_numbers = com.yuansu.onebox.R.id.tv_numbers;
    public static final int tv_time = com.yuansu.onebox.R.id.tv_time;
    public static final int tv_current_num = com.yuansu.onebox.R.id.tv_current_num;
    public static final int schulteView = com.yuansu.onebox.R.id.schulteView;
    public static final int tv_start = com.yuansu.onebox.R.id.tv_start;
    public static final int tv_tip = com.yuansu.onebox.R.id.tv_tip;
    public static final int ll_schulte_type = com.yuansu.onebox.R.id.ll_schulte_type;
    public static final int tv_schulte_type = com.yuansu.onebox.R.id.tv_schulte_type;
    public static final int switch_music = com.yuansu.onebox.R.id.switch_music;
    /**
     * Renaming a view id in a layout removes its R field, and the matching line here then stops
     * compiling; both must change together.
     */
    public static final int tv_total_times = com.yuansu.onebox.R.id.tv_total_times;
    public static final int tv_total_days = com.yuansu.onebox.R.id.tv_total_days;
    public static final int tv_total_best_time = com.yuansu.onebox.R.id.tv_total_best_time;
    public static final int tv_total_avg_time = com.yuansu.onebox.R.id.tv_total_avg_time;
    public static final int tv_today_best_time = com.yuansu.onebox.R.id.tv_today_best_time;
    public static final int tv_today_avg_time = com.yuansu.onebox.R.id.tv_today_avg_time;
    public static final int tv_today_total_times = com.yuansu.onebox.R.id.tv_today_total_times;
    public static final int tv_today_total_training_time = com.yuansu.onebox.R.id.tv_today_total_training_time;
    public static final int title = com.yuansu.onebox.R.id.title;
    public static final int ll_main_container = com.yuansu.onebox.R.id.ll_main_container;
}
