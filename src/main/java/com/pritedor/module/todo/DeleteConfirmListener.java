/*
 * Handles the delete confirmation dialog by requesting calendar permissions with a
 * DeletePermissionCallback built from this listener, then dismissing the dialog.
 */
package com.pritedor.module.todo;

import com.pritedor.core.permissions.PermissionHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    final TodoGroupManagerActivity activity;
    final int position;

     DeleteConfirmListener(TodoGroupManagerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The callback reads activity and position back from this object, which is why both fields
        // are package-visible and final.
        PermissionHelper.requestCalendarPermissions(activity.activity, new DeletePermissionCallback(this));
        dialog.dismiss();
    }
}
