/*
 * Names two menu resource ids, both with package 0x7f and type byte 0x0d.
 */
package com.pritedor.module.itally;

/** com.pritedor.module.itally.R.menu 常量索引。 */
public final class ItallyMenuIds {
    public static final int itally_main_menu = 0x7f0d0007;
    public static final int itally_my_bill_menu = 0x7f0d0008;
}
