/*
 * Ends the delete flow started by DeleteConfirmListener: from onDenied it calls deleteGroup with
 * the position stored on that listener.
 */
package com.pritedor.module.todo;

import com.pritedor.core.permissions.PermissionHelper;

class DeletePermissionCallback implements PermissionHelper.PermissionResultListener {
    final DeleteConfirmListener listener;

    DeletePermissionCallback(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {
        listener.activity.deleteGroup(listener.position);
    }
}
