package app.data.repository;

import com.pritedor.data.bean.ResponseBean;

/**
 * The user account calls: deregister the account, or update its avatar and nickname.
 */
public interface ResponseRepository {
    io.reactivex.Observable<ResponseBean> logoutUser();

    io.reactivex.Observable<ResponseBean> updateUser(String avatar, String nickName);
}
