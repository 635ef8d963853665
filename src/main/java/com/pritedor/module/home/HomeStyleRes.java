package com.pritedor.module.home;

import com.yuansu.onebox.R;

/**
 * Style ids of the home module, read from the generated R.
 */
public final class HomeStyleRes {
    public static final int home_init = R.style.home_init;
    public static final int dialogNoSoft = R.style.dialogNoSoft;
}
