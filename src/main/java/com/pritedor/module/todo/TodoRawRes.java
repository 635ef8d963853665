/*
 * Holds seven int constants used as raw resource identifiers, read directly by name with nothing
 * computed.
 */
package com.pritedor.module.todo;

public final class TodoRawRes {

    /**
     * Each value is one above the one before, which keeps all seven ids distinct.
     */
    public static final int game_cheer = 2131755008;
    public static final int game_error = 2131755009;
    public static final int game_tick = 2131755010;
    public static final int night = 2131755011;
    public static final int ocean = 2131755012;
    public static final int tick = 2131755013;
    public static final int vibe = 2131755014;

}
