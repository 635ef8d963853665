package com.pritedor.module.schulte;

/**
 * Layout resource ids of the Schulte module, read from the generated R.
 */
public final class LayoutIds {

    public static final int schulte_activity_schulte_grid = com.yuansu.onebox.R.layout.schulte_activity_schulte_grid;
    public static final int schulte_activity_schulte_grid_record = com.yuansu.onebox.R.layout.schulte_activity_schulte_grid_record;
    public static final int schulte_item_schulte_type_provider = com.yuansu.onebox.R.layout.schulte_item_schulte_type_provider;
}
