/*
 * Holds the account module's layout resource ids, each copied from the app's generated R when the
 * class is initialised, so module code names its layouts through this class.
 */
package com.pritedor.module.account;

/** Layout ids of the account module, read from the generated R. */
public final class AccountLayouts {
    public static final int account_activity_account_main = com.yuansu.onebox.R.layout.account_activity_account_main;
    public static final int account_activity_add_account = com.yuansu.onebox.R.layout.account_activity_add_account;
    public static final int account_fragment_account_main = com.yuansu.onebox.R.layout.account_fragment_account_main;
    public static final int account_item_account_provider = com.yuansu.onebox.R.layout.account_item_account_provider;
}
