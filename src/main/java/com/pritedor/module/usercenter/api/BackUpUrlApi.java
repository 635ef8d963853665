/*
 * Retrofit endpoints for the user's backup URLs. Both send form-encoded POSTs: one asks for up to
 * `limit` stored URLs, typed as BackUpUrlResponse. The other adds one URL, and its ResponseBean is
 * left untyped.
 */
package com.pritedor.module.usercenter.api;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.usercenter.model.BackUpUrlResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BackUpUrlApi {

    @POST("/union/app/user/queryBackUpUrlList")
    @FormUrlEncoded
    Observable<ResponseBean<BackUpUrlResponse>> queryBackUpUrls(@Field("limit") int limit);

    @POST("/union/app/user/addBackUpUrl")
    @FormUrlEncoded
    Observable<ResponseBean> addBackUpUrl(@Field("backUpUrl") String url);
}
