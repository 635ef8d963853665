/*
 * Declares two backup-URL server calls, each returning an Observable: fetch stored URLs up to a
 * limit, and save one URL.
 */
package com.pritedor.module.usercenter.repository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.usercenter.model.BackUpUrlResponse;

import io.reactivex.Observable;

public interface UserCenterApi {

    Observable<ResponseBean<BackUpUrlResponse>> fetchBackUpUrls(int limit);

    Observable<ResponseBean> saveBackupUrl(String url);
}
