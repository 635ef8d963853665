/*
 * Renews the session of a user who is already marked as logged in, by logging in again with the
 * credentials held in UserSession. The route path lets it be looked up as the LoginService
 * implementation. When the response succeeds and carries data, several steps follow. The server's
 * UserInfo replaces the stored user, and the locally kept password and login type are carried
 * over. The new token is stored, the session is saved, and an EmptyPlaceholder is handed to
 * EventBus.getDefault().post(...). Any other outcome leaves the session untouched.
 */
package com.pritedor.module.login.server;

import android.content.Context;

import app.error.AppException;
import app.stub.EmptyPlaceholder;
import app.net.observer.LoadingObserver;
import user.cache.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.login.model.LoginResult;
import com.pritedor.module.login.repository.LoginRepository;
import com.pritedor.module.login.repository.impl.LoginRepositoryImpl;
import com.pritedor.router.service.LoginService;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/LoginModule/S_LOGIN")
public class LoginServerImpl implements LoginService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void login() {
        LoginRepository repository = new LoginRepositoryImpl();
        // Nothing is requested when the session reports no logged-in user.
        if (UserSession.getUser().isUserLogin()) {
            // The stored nickName is sent as the login's username parameter.
            repository.login(UserSession.getUser().account, UserSession.getUser().nickName
                    , UserSession.getUser().password, UserSession.getUser().loginType).subscribe(new LoadingObserver<ResponseBean<LoginResult>>() {
                @Override
                protected void onRetry(AppException error, int tryCount, int errorCount) {
                    super.onRetry(error, tryCount, errorCount);

                }

                @Override
                protected void onData(ResponseBean<LoginResult> bean, int tryCount) {
                    if (bean.isSuccess()) {
                        if (bean.getData() != null) {
                            // Password and login type are read before setUser, because afterwards
                            // getUser() yields the user built from the response; that user then
                            // receives these saved values.
                            String password = UserSession.getUser().password;
                            int loginType = UserSession.getUser().loginType;

                            UserSession.setUser(bean.getData().userInfo);
                            UserSession.getUser().setPassword(password);
                            UserSession.getUser().setLoginType(loginType);

                            UserSession.setToken(bean.getData().token);

                            UserSession.save(true);

                            EventBus.getDefault().post(new EmptyPlaceholder());

                        }
                    }
                }
            });
        }
    }
}
