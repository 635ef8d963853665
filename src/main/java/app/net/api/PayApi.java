package app.net.api;

import com.pritedor.data.bean.ResponseBean;
import com.caldalia.module.pay.bean.Charge;
import com.caldalia.module.pay.bean.Good;

import d.a.m;

import k.s.b_2;
import k.s.d_2;
import k.s.l_2;

/**
 * Retrofit-style service interface. The repository obtains it through ApiServiceFactory, so the
 * paths here are relative to that factory's base URL.
 */
public interface PayApi {

    /**
     * 获取付费套餐列表
     */
    @l_2("/union/app/item/queryMemberItemList")
    m<ResponseBean<Good>> queryMemberItems();

    /**
     * 支付动作
     */
    @d_2
    @l_2("/union/app/charge/createPingppOrder")
    m<ResponseBean<Charge>> createPingppOrder(
            @b_2("itemId") int itemId,
            @b_2("payChannel") String payChannel);
}
