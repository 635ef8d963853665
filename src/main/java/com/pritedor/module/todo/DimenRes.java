package com.pritedor.module.todo;

/**
 * Dimension resource ids of the to-do module, read from the generated R.
 */
public final class DimenRes {
    public static final int todo_common_padding = R.dimen.todo_common_padding;
}
