package com.pritedor.module.memo;

/**
 * Animation ids of the memo module, read from the generated R.
 */
public final class MemoAnims {
    public static final int layout_animation_from_bottom = R.anim.layout_animation_from_bottom;
}
