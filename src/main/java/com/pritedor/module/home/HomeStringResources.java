package com.pritedor.module.home;

import com.yuansu.onebox.R;

/**
 * String ids of the home module, read from the generated R.
 */
public final class HomeStringResources {
    public static final int home_idea_tip = R.string.home_idea_tip;
}
