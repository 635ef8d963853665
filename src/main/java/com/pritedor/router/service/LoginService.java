/*
 * ARouter provider contract that exposes a single login operation.
 */
package com.pritedor.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginService extends IProvider {
    //登录
    void login();
}
