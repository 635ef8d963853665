/*
 * Entry points that ask for calendar or storage access. On Android 6.0 (M) and above, each builds
 * a PermissionRequest for the matching item list and shows its explanation dialog. That dialog's
 * listener either hands the chosen items to PermissionRequester for the system request or answers
 * the caller's PermissionResultListener directly. Below M no dialog or request is made and the
 * listener is answered at once. The two methods differ only in the item list they pass.
 */
package com.pritedor.core.permissions;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class PermissionHelper {

    /**
     * 权限结果监听
     */
    public interface PermissionResultListener {
        void onGranted();

        void onDenied();
    }

    /**
     * 请求日历权限
     */
    public static void requestCalendarPermissions(FragmentActivity activity, final PermissionResultListener listener) {
        // Runtime permission requests exist only from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final PermissionRequest request = new PermissionRequest(activity, PermissionRequest.getCalendarPermissions(), new PermissionRequest.PermissionRequestListener() {
                @Override
                public void onCancelled() {
                    listener.onGranted();
                }

                @Override
                public void onPermissionsMissing(List<PermissionItem> permissions) {
                    // Only the items that were shown in the dialog and are marked required reach
                    // the system request. The same activity that hosts the dialog is used.
                    PermissionRequester.requestPermissions(activity, permissions, new PermissionGrantedCallback() {
                        @Override
                        public void onGranted() {
                            listener.onDenied();
                        }
                    });
                }

                @Override
                public void onNoPermissionsNeeded() {
                    listener.onDenied();
                }
            });
            // Shows the dialog, or, when nothing is missing, calls onNoPermissionsNeeded at once
            // and shows nothing.
            request.showPermissionDialog();
        } else {
            listener.onDenied();
        }
    }

    /**
     * 请求存储权限
     */
    public static void requestSavePermissions(FragmentActivity activity, final PermissionResultListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same flow as requestCalendarPermissions, using the single storage item.
            final PermissionRequest request = new PermissionRequest(activity, PermissionRequest.getSavePermissions(), new PermissionRequest.PermissionRequestListener() {
                @Override
                public void onCancelled() {
                    listener.onGranted();
                }

                @Override
                public void onPermissionsMissing(List<PermissionItem> permissions) {
                    PermissionRequester.requestPermissions(activity, permissions, new PermissionGrantedCallback() {
                        @Override
                        public void onGranted() {
                            listener.onDenied();
                        }
                    });
                }

                @Override
                public void onNoPermissionsNeeded() {
                    listener.onDenied();
                }
            });
            request.showPermissionDialog();
        } else {
            listener.onDenied();
        }
    }
}
