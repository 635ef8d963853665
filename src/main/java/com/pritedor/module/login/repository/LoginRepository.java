/*
 * Puts the four account operations behind an interface, so callers such as LoginServerImpl depend
 * on this type rather than on LoginApi. The signatures mirror LoginApi, except that login's second
 * argument is named userName.
 */
package com.pritedor.module.login.repository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.login.model.LoginResult;

import io.reactivex.Observable;

public interface LoginRepository {
    Observable<ResponseBean> sendCaptcha(String account, String captchaType);

    Observable<ResponseBean<LoginResult>> register(String account, String password, String captcha);

    Observable<ResponseBean<LoginResult>> login(String account, String userName,
                               String password, int loginType);

    Observable<ResponseBean> resetPassword(String account, String password, String captcha);
}
