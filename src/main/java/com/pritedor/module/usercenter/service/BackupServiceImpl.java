/*
 * Router service registered under an ARouter path; backup() starts the local backup service with
 * the context from ActivityTracker, and init does nothing.
 */
package com.pritedor.module.usercenter.service;

import android.content.Context;

import app.activity.ActivityTracker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.router.service.BackupService;

@Route(path = "/UserCenterModule/S_BACKUP")
public class BackupServiceImpl implements BackupService {
    @Override
    public void backup() {
        LocalBackupService.startLocalBackup(ActivityTracker.getContext());
    }

    @Override
    public void init(Context applicationContext) {
    }
}
