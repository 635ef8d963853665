/*
 * Declares the four account endpoints behind login: captcha sending, registration, password login
 * and password reset. Each method pairs an @l_2 path with arguments tagged by @b_2 key names. Each
 * returns an m wrapping ResponseBean, and for register and login that ResponseBean carries
 * LoginResult data. LoginRepositoryImpl forwards its arguments here unchanged.
 */
package com.pritedor.module.login.api;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.login.model.LoginResult;

import d.a.m;

import k.s.b_2;
import k.s.d_2;
import k.s.l_2;

public interface LoginApi {

    @d_2
    @l_2("/union/app/commonability/sendMobileCaptcha")
    m<ResponseBean> sendCaptcha(@b_2("mobile") String account,
                                                   @b_2("sendType") String captchaType);

    @d_2
    @l_2("/union/app/user/registerV2")
    m<ResponseBean<LoginResult>> register(@b_2("account") String account,
                                          @b_2("password") String password,
                                          @b_2("captcha") String captcha);

    @d_2
    @l_2("/union/app/user/loginV2")
    m<ResponseBean<LoginResult>> login(@b_2("account") String account, @b_2("username") String username,
                                       @b_2("password") String password, @b_2("loginType") int loginType);

    @d_2
    @l_2("/union/app/user/resetPasswordV2")
    m<ResponseBean> resetPassword(@b_2("account") String account,
                                            @b_2("password") String password,
                                            @b_2("captcha") String captcha);

}
