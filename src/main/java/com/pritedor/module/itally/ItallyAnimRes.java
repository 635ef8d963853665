/*
 * Exposes one layout animation id from this package's generated R.
 */
package com.pritedor.module.itally;

/** com.pritedor.module.itally.R.anim 常量索引。 */
public final class ItallyAnimRes {
    public static final int layout_animation_from_bottom = R.anim.layout_animation_from_bottom;
}
