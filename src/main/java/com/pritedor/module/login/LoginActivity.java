/*
 * Handles phone-and-password login and links to the register, password-reset, privacy and service
 * pages. onClick sends a tap on the login view into login(null), which checks consent and an
 * in-flight flag. It then validates the form, hashes the password and calls the repository. On
 * success the returned user, token, hashed password and login type go into UserSession, an event
 * is posted, and the screen closes. The register and forgot links both open ForgotActivity, with
 * different modes, and close this screen.
 */
package com.pritedor.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.route.router.RouterHub;

import app.error.AppException;
import app.stub.EmptyPlaceholder;
import app.net.observer.LoadingObserver;
import user.cache.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.appbase.utils.MD5;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.bean.UserInfo;
import com.pritedor.module.login.model.LoginResult;
import com.pritedor.module.login.repository.LoginRepository;
import com.pritedor.module.login.repository.impl.LoginRepositoryImpl;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * 帐号密码登录页
 */
@Route(path = "/LoginModule/A_LoginActivity")
public class LoginActivity extends BaseNoActionBarActivity implements View.OnClickListener {

    private MaterialEditText userNameEdit;
    private MaterialEditText passwordEdit;
    private TextView loginTv;
    private ImageView closeIv;
    private TextView privacyTv;
    private TextView userServiceTv;
    private CheckBox privacyCb;
    /**
     * Kept in step with the consent checkbox. login refuses to run while it is false.
     */
    private boolean privacyAgreed = false;
    private LoginRepository repository;
    /**
     * Set when a request is sent. It is cleared on error or a failed response and left set on
     * success, because the activity then finishes.
     */
    private boolean loggingIn;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 登录
     */
    private void login(UserInfo userInfo) {
        // Consent is checked before the in-flight flag, so a tap without consent always shows the
        // toast.
        if (!privacyAgreed) {
            ToastUtils.show("请先同意用户服务协议和隐私政策");
            return;
        }
        // Ignores taps while a request is outstanding, which prevents duplicate logins.
        if (loggingIn) {
            return;
        }
        if (userInfo == null) {
            // 使用帐号密码登录
            String phone = userNameEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            if (!validateInput(phone, password)) {
                return;
            }
            // 创建用户信息对象
            userInfo = new UserInfo();
            // The phone number serves as both account and username.
            userInfo.setAccount(phone);
            userInfo.setUsername(phone);
            // Only the MD5 hex digest of the trimmed password is sent and later stored in the
            // session.
            userInfo.setPassword(MD5.hexdigest(password));
            userInfo.setLoginType(1);
        } else {
            // A caller-supplied user object is sent as it is, with login type 0. Form login uses
            // type 1.
            userInfo.setLoginType(0);
        }
        // These locals are captured by the observer below, which writes the same password and
        // login type into the session.
        UserInfo finalUserInfo = userInfo;
        String finalUserName = finalUserInfo.getUsername();
        String finalPassword = finalUserInfo.getPassword();
        int finalLoginType = finalUserInfo.getLoginType();
        loggingIn = true;
        Observable request = repository.login(finalUserInfo.getAccount(), finalUserName, finalPassword,
                finalLoginType);
        LoadingObserver<ResponseBean<LoginResult>> observer =
                new LoadingObserver<ResponseBean<LoginResult>>() {
                    @Override
                    protected void onRetry(AppException e, int tryCount, int errorCount) {
                        super.onRetry(e, tryCount, errorCount);
                        ToastUtils.show(e.getMessage());
                        loggingIn = false;
                    }

                    @Override
                    protected void onData(ResponseBean<LoginResult> bean, int tryCount) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            // 登录成功, 更新数据
                            UserSession.setUser(bean.getData().userInfo);
                            // The session keeps the locally computed hash and login type, not
                            // values from the server response.
                            UserSession.getUser().setPassword(finalPassword);
                            UserSession.getUser().setLoginType(finalLoginType);
                            UserSession.setToken(bean.getData().token);
                            UserSession.save(true);
                            EventBus.getDefault().post(new EmptyPlaceholder());
                            ToastUtils.show("登录成功");
                            finish();
                        } else {
                            ToastUtils.show("登录失败");
                            // Clearing the flag lets the user try again after a failed response.
                            loggingIn = false;
                        }
                    }
                };
        observer.bindContext(activity);
        request.subscribe(observer);
    }

    /**
     * Stops at the first failure in this order: empty phone, empty password, then a phone that is
     * not all digits.
     */
    private boolean validateInput(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("密码不能为空");
            return false;
        }
        if (!phone.matches("[0-9]+")) {
            ToastUtils.show("账号只允许是数字");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginTv) {
            // The login request is started before the keyboard is hidden.
            login(null);
            KeyBoardUtils.hideInputMethod(activity);
        }
        if (v.getId() == R.id.closeIv) {
            finish();
        }
    }

    /**
     * Builds the whole screen here rather than through the BaseActivity hooks used by
     * ForgotActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_login);
        repository = new LoginRepositoryImpl();
        userNameEdit = findViewById(R.id.userNameEdt);
        passwordEdit = findViewById(R.id.passwordEdt);
        loginTv = findViewById(R.id.loginTv);
        ImageView wxIv = findViewById(R.id.wxIv);
        ImageView qqIv = findViewById(R.id.qqIv);
        closeIv = findViewById(R.id.closeIv);
        loginTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        privacyCb = findViewById(R.id.cb_privacy);
        privacyCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.privacyAgreed = isChecked;
        });
        privacyTv = findViewById(R.id.tv_privacy);
        userServiceTv = findViewById(R.id.tv_user_service);
        privacyTv.setOnClickListener(v -> new RouterHub().getHomeRouter()
                .openWebPage(context,
                        "隐私政策",
                        "file:///android_asset/privacy.html"));
        userServiceTv.setOnClickListener(v -> new RouterHub().getHomeRouter()
                .openWebPage(context,
                        "用户协议",
                        "file:///android_asset/service.html"));
        // Mode 0 opens registration. This screen closes so that ForgotActivity can return to a
        // fresh login screen.
        findViewById(R.id.registerTv).setOnClickListener(v -> {
            ForgotActivity.start(activity, 0);
            finish();
        });
        // Mode 1 opens the password-reset flow, and this screen closes in the same way.
        findViewById(R.id.tv_forgot).setOnClickListener(v -> {
            ForgotActivity.start(activity, 1);
            finish();
        });
    }
}
