package app.net.repository.impl;

import app.net.api.PayApi;
import app.net.repository.ItemRepository;
import app.network.ApiServiceFactory;

import com.pritedor.data.bean.ResponseBean;
import com.caldalia.module.pay.bean.Charge;
import com.caldalia.module.pay.bean.Good;

import d.a.m;

/**
 * Thin wrapper over PayApi. Each call returns the API stream for the caller to subscribe to;
 * nothing is cached here.
 */
public class ItemRepositoryImpl implements ItemRepository {

    /**
     * Assigned once in the constructor and never reassigned.
     */
    private PayApi api;

    /**
     * Every instance asks the factory for its own PayApi. Whether that creates a new service
     * object depends on ApiServiceFactory.
     */
    public ItemRepositoryImpl() {
        this.api = ApiServiceFactory.createService(PayApi.class);
    }

    /**
     * Returns the raw API stream without the b(...)/a(...) chain used in createOrder, so the
     * caller decides where this one runs and is observed.
     */
    public m<ResponseBean<Good>> queryMemberItems() {

        return api.queryMemberItems();
    }

    /**
     * itemId and payChannel are passed through unchecked. Validation, if any, happens on the
     * server.
     */
    public m<ResponseBean<Charge>> createOrder(int itemId, String payChannel) {

        // The chain order matters: b(...) is applied to the source and a(...) to what follows it.
        // Swapping them changes which scheduler each one affects.
        return api.createPingppOrder(itemId, payChannel)
                .b(d.a.f0.b_2.b())
                .a(d.a.x.b.a_2.a());
    }
}
