/*
 * Declares the four account endpoints behind login: captcha sending, registration, password login
 * and password reset. Each method pairs an @POST path with arguments tagged by @Field key names. Each
 * returns an Observable wrapping ResponseBean, and for register and login that ResponseBean carries
 * LoginResult data. LoginRepositoryImpl forwards its arguments here unchanged.
 */
package com.pritedor.module.login.api;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.login.model.LoginResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("/union/app/commonability/sendMobileCaptcha")
    Observable<ResponseBean> sendCaptcha(@Field("mobile") String account,
                                                   @Field("sendType") String captchaType);

    @FormUrlEncoded
    @POST("/union/app/user/registerV2")
    Observable<ResponseBean<LoginResult>> register(@Field("account") String account,
                                          @Field("password") String password,
                                          @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("/union/app/user/loginV2")
    Observable<ResponseBean<LoginResult>> login(@Field("account") String account, @Field("username") String username,
                                       @Field("password") String password, @Field("loginType") int loginType);

    @FormUrlEncoded
    @POST("/union/app/user/resetPasswordV2")
    Observable<ResponseBean> resetPassword(@Field("account") String account,
                                            @Field("password") String password,
                                            @Field("captcha") String captcha);

}
