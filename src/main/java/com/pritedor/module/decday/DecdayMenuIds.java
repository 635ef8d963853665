/*
 * Holds two int constants with adjacent values, both above every DecDayIds value.
 */
package com.pritedor.module.decday;

public final class DecdayMenuIds {
  public static final int decday_add_decday_menu = 2131558403;

  public static final int decday_edit_decday_menu = 2131558404;
}
