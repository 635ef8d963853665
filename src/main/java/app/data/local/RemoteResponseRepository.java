package app.data.local;

import com.pritedor.data.bean.ResponseBean;

import app.data.repository.ResponseRepository;
import app.network.ApiServiceFactory;
import net.ellazo.UserApi;

/**
 * Remote implementation that sends both repository calls to UserApi. Each call's result is passed
 * through the same two chained calls before it is returned.
 */
public class RemoteResponseRepository implements ResponseRepository {

    private final UserApi apiService;

    public RemoteResponseRepository() {
        apiService = ApiServiceFactory.createService(UserApi.class);
    }


    @Override
    public d.a.m<ResponseBean> getAll() {
        return apiService.logoutUser().b(d.a.f0.b_2.b())
                .a(d.a.x.b.a_2.a());
    }

    @Override
    public d.a.m<ResponseBean> query(String category, String searchTerms) {
        return apiService.updateUser(category, searchTerms).b(d.a.f0.b_2.b())
                .a(d.a.x.b.a_2.a());
    }
}
