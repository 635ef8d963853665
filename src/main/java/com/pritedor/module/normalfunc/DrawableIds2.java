/*
 * Three int constants with consecutive values, compiled into whatever code reads them.
 */
package com.pritedor.module.normalfunc;

public final class DrawableIds2 {
    public static final int node = 2131623938;

    public static final int round_corner_progress_icon = 2131623939;

    public static final int yuanhuan = 2131623940;
}
