package com.pritedor.core.permissions;

/**
 * PermissionCallback for callers that only act on a full grant: onAllGranted calls onGranted, the
 * other events do nothing.
 */
public abstract class PermissionGrantedCallback implements PermissionCallback {

    public abstract void onGranted();

    @Override
    public void onAllGranted() {
        onGranted();
    }

    @Override
    public void onSettingsReturned() {
    }

    @Override
    public void onComplete(boolean hasRequested) {
    }

    @Override
    public void onRationaleShown() {
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onUserCancelled() {
    }
}
