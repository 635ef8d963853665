/*
 * Two compile-time int constants, copied into each class that uses them.
 */
package com.pritedor.module.usercenter;

@SuppressWarnings("all")
public final class MenuIds {
  public static final int menu_userinfo_detail = 0x7f0d000e;
  public static final int usercenter_menu_local_backup = 0x7f0d0017;
}
