package app.net.repository.impl;

import app.net.api.PayApi;
import app.net.repository.ItemRepository;
import app.network.ApiServiceFactory;

import com.pritedor.data.bean.ResponseBean;
import com.caldalia.module.pay.bean.Charge;
import com.caldalia.module.pay.bean.Good;

import io.reactivex.Observable;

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
     * Returns the raw API stream without the subscribeOn(...)/observeOn(...) chain used in createOrder, so the
     * caller decides where this one runs and is observed.
     */
    public Observable<ResponseBean<Good>> queryMemberItems() {

        return api.queryMemberItems();
    }

    /**
     * itemId and payChannel are passed through unchecked. Validation, if any, happens on the
     * server.
     */
    public Observable<ResponseBean<Charge>> createOrder(int itemId, String payChannel) {

        // The chain order matters: subscribeOn(...) is applied to the source and observeOn(...) to what follows it.
        // Swapping them changes which scheduler each one affects.
        return api.createPingppOrder(itemId, payChannel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
