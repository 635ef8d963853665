package com.pritedor.module.todo;

/**
 * Animation resource ids of the to-do module, read from the generated R.
 */
public final class AnimRes {
    public static final int layout_animation_from_bottom = R.anim.layout_animation_from_bottom;
}
