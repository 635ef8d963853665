package com.pritedor.module.todo;

/**
 * Theme attribute ids of the to-do module, read from the generated R.
 */
public final class AttrRes {
    public static final int colorPrimary = R.attr.colorPrimary;
}
