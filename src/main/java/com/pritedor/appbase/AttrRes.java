package com.pritedor.appbase;

/**
 * Attribute ids of this package, read from the generated R.
 */
public class AttrRes {
    public static final int colorPrimary = R.attr.colorPrimary;
}
