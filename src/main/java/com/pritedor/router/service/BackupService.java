/*
 * ARouter provider contract that exposes a single backup operation.
 */
package com.pritedor.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BackupService extends IProvider {
    //备份
    void backup();
}
