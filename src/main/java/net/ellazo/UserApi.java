/*
 * Retrofit declarations for updating and logging out a user: each POST returns an RxJava
 * Observable of ResponseBean, and updateUser sends avatar and nickName as form fields.
 */
package net.ellazo;

import com.pritedor.data.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {
    @FormUrlEncoded
    @POST("/union/app/user/update")
    Observable<ResponseBean> updateUser(
        @Field("avatar") String avatar, @Field("nickName") String nickName
    );

    @POST("/union/app/user/logoutUser")
    Observable<ResponseBean> logoutUser();
}
