/*
 * Implements UserCenterApi by forwarding each call to a BackUpUrlApi service and fixing the
 * threads, so the request runs on the io scheduler and its result arrives on the Android main
 * thread.
 */
package com.pritedor.module.usercenter.repository.impl;

import app.network.ApiServiceFactory;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.usercenter.api.BackUpUrlApi;
import com.pritedor.module.usercenter.model.BackUpUrlResponse;
import com.pritedor.module.usercenter.repository.UserCenterApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCenterApiImpl implements UserCenterApi {

    /**
     * Created once per instance through ApiServiceFactory; CloudBackupService builds a new
     * instance on each start.
     */
    private BackUpUrlApi api = ApiServiceFactory.createService(BackUpUrlApi.class);

    @Override
    public Observable<ResponseBean<BackUpUrlResponse>> fetchBackUpUrls(int limit) {
        return this.api.queryBackUpUrls(limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean> saveBackupUrl(String url) {
        return this.api.addBackUpUrl(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
