/*
 * Implements LoginRepository by delegating each call to a LoginApi instance, with every argument
 * passed through unchanged. Each returned Observable gets the same two chained calls, .subscribeOn(io.reactivex.schedulers.Schedulers.io())
 * then .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), before it is handed back, so all four operations return values
 * configured alike.
 */
package com.pritedor.module.login.repository.impl;

import app.network.ApiServiceFactory;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.login.api.LoginApi;
import com.pritedor.module.login.model.LoginResult;
import com.pritedor.module.login.repository.LoginRepository;

import io.reactivex.Observable;

public class LoginRepositoryImpl implements LoginRepository {

    private LoginApi api;

    public LoginRepositoryImpl() {
        // The service is created once per repository instance. LoginServerImpl builds a new
        // repository on every login() call, so createService runs again on each of those calls.
        api = ApiServiceFactory.createService(LoginApi.class);
    }

    @Override
    public Observable<ResponseBean> sendCaptcha(String account, String captchaType) {
        return api.sendCaptcha(account, captchaType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<LoginResult>> register(String account, String password, String captcha) {
        return api.register(account, password, captcha).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<LoginResult>> login(String account, String userName,
                                      String password, int loginType) {
        return api.login(account, userName, password, loginType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean> resetPassword(String account, String password, String captcha) {
        return api.resetPassword(account, password, captcha)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
