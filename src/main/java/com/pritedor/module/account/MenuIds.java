/*
 * Holds menu identifiers as constants assigned in a static block; AccountListFragment inflates
 * account_menu_account_fragment.
 */
package com.pritedor.module.account;

/**
 * Menu id工具类
 */
public final class MenuIds {
    public static final int account_add_account_menu;
    public static final int account_edit_account_menu;
    public static final int account_menu_account_fragment;

    static {
        account_add_account_menu = 2131558400;
        account_edit_account_menu = 2131558401;
        account_menu_account_fragment = 2131558402;
    }
}
