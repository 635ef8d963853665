/*
 * Declares two Retrofit POST calls for payments: one with no body that fetches member items, and a
 * form-encoded one that sends itemId and payChannel as fields to create a charge.
 */
package app.net.api;

import com.pritedor.data.bean.ResponseBean;
import com.caldalia.module.pay.bean.Charge;
import com.caldalia.module.pay.bean.Good;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * 获取付费套餐列表
     */
    @POST("/union/app/item/queryMemberItemList")
    Observable<ResponseBean<Good>> queryMemberItems();

    /**
     * 支付动作
     */
    @FormUrlEncoded
    @POST("/union/app/charge/createPingppOrder")
    Observable<ResponseBean<Charge>> createPingppOrder(
            @Field("itemId") int itemId,
            @Field("payChannel") String payChannel);
}
