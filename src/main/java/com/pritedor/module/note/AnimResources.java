package com.pritedor.module.note;

/**
 * Animation ids of this module, read from the generated R.
 */
public final class AnimResources {
    public static final int layout_animation_from_bottom = com.yuansu.onebox.R.anim.layout_animation_from_bottom;
}
