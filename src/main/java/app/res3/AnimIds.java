package app.res3;

/**
 * Animation resource ids, copied from R.anim.
 */
public final class AnimIds {

    public static final int layout_animation_from_bottom = R.anim.layout_animation_from_bottom;
}
