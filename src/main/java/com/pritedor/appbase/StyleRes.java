package com.pritedor.appbase;

/**
 * Style ids of this package, read from the generated R.
 */
public class StyleRes {
    public static final int LoadingDialog = R.style.LoadingDialog;
}
