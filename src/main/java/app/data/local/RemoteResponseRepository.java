/*
 * Wraps a UserApi client built by ApiServiceFactory, returning each user call as an RxJava
 * Observable.
 */
package app.data.local;

import com.pritedor.data.bean.ResponseBean;

import app.data.repository.ResponseRepository;
import app.network.ApiServiceFactory;
import net.ellazo.UserApi;

public class RemoteResponseRepository implements ResponseRepository {

    private final UserApi apiService;

    public RemoteResponseRepository() {
        apiService = ApiServiceFactory.createService(UserApi.class);
    }


    @Override
    public io.reactivex.Observable<ResponseBean> logoutUser() {
        // Subscribes on the io scheduler so the request leaves the caller's thread, and delivers
        // results on the Android main thread.
        return apiService.logoutUser().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public io.reactivex.Observable<ResponseBean> updateUser(String avatar, String nickName) {
        // Same threading as logoutUser: network work on io, results on the main thread.
        return apiService.updateUser(avatar, nickName).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
