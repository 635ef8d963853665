/*
 * Seven int constants, game_cheer through vibe, hold consecutive values in name order. Readers
 * compile the numbers in, so changing one needs those readers recompiled.
 */
package com.pritedor.module.normalfunc;

public final class RawIds {
    public static final int game_cheer = 2131755008;

    public static final int game_error = 2131755009;

    public static final int game_tick = 2131755010;

    public static final int night = 2131755011;

    public static final int ocean = 2131755012;

    public static final int tick = 2131755013;

    public static final int vibe = 2131755014;
}
