/*
 * Callback that AddRecordDialog invokes from its onDestroy.
 */
package com.pritedor.module.itally.dialog;

public interface DismissCallback {
    public void onDismissed();
}
