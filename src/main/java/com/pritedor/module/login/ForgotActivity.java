/*
 * Runs one screen for two flows, chosen by the integer "from" extra passed to start. When it is 0,
 * the screen registers a new account; any other value resets a password. Both flows bind the views
 * in initData and read the mode in initListener. A tap on the submit view passes through onClick
 * and then submitForm, which validates the phone, password and code. It then calls register or
 * resetPassword on the repository. sendCode asks for a verification code and disables its button
 * until startCountdown's 60-second stream finishes.
 */
package com.pritedor.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.route.router.RouterHub;

import app.error.AppException;
import app.stub.EmptyPlaceholder;
import app.net.observer.BaseObserver;
import app.net.observer.LoadingObserver;
import user.cache.UserSession;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.appbase.utils.MD5;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.login.model.LoginResult;
import com.pritedor.module.login.repository.LoginRepository;
import com.pritedor.module.login.repository.impl.LoginRepositoryImpl;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ForgotActivity extends BaseActivity implements View.OnClickListener {

    private MaterialEditText userNameEdit;
    private MaterialEditText passwordEdit;
    private MaterialEditText codeEdit;
    private TextView getCodeTv;
    private TextView submitTv;
    private TextView privacyTv;
    private TextView userServiceTv;
    private CheckBox privacyCb;
    private ImageView visiblePasswordIv;
    /**
     * Mirrors the consent checkbox. onClick checks it only in register mode, where the consent row
     * is shown.
     */
    private boolean privacyAgreed = false;
    private LoginRepository repository;
    /**
     * Copied from the "from" extra in initListener. 0 selects registration, and every other value
     * selects password reset.
     */
    private int mode = 0;
    /**
     * Tracks whether the password is shown as plain text. The eye icon's click handler flips it
     * together with the icon and the transformation method.
     */
    private boolean passwordVisible = false;

    /**
     * Callers pass 0 to open the register flow and any other value for the reset flow.
     * LoginActivity uses 0 for its register link and 1 for its forgot link.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, ForgotActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast. An empty
     * phone wins over an empty password. The digits-only rule runs only once both are present, so
     * "13a" fails only after a password is typed. The code is checked for emptiness only, not for
     * its format.
     */
    private boolean validateInput(String phone, String password, String code) {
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
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return false;
        }
        return true;
    }

    private void resetPassword(String phone, String password, String code) {
        // The server receives an MD5 hex digest of the trimmed password, never the typed text.
        String finalPassword = MD5.hexdigest(password);
        Observable request = repository.resetPassword(phone, finalPassword, code);
        LoadingObserver<ResponseBean> observer = new LoadingObserver<ResponseBean>() {
            @Override
            protected void onRetry(AppException e, int tryCount, int errorCount) {
                super.onRetry(e, tryCount, errorCount);
                ToastUtils.show(e.getMessage());
            }

            @Override
            protected void onData(ResponseBean bean, int tryCount) {
                // On success the user goes back to the login screen and this activity closes. On
                // failure the server's message is shown and the form stays filled.
                if (bean.isSuccess()) {
                    ToastUtils.show("密码修改成功");
                    LoginActivity.start(ForgotActivity.this);
                    finish();
                } else {
                    ToastUtils.show(bean.getMsg());
                }
            }
        };
        observer.bindContext(activity);
        request.subscribe(observer);
    }

    /**
     * The server answers registration with a LoginResult, so a successful sign-up also logs the
     * user in.
     */
    private void register(String phone, String password, String code) {
        String finalPassword = MD5.hexdigest(password);
        Observable request = repository.register(phone, finalPassword, code);
        LoadingObserver<ResponseBean<LoginResult>> observer =
                new LoadingObserver<ResponseBean<LoginResult>>() {
                    @Override
                    protected void onRetry(AppException e, int tryCount, int errorCount) {
                        super.onRetry(e, tryCount, errorCount);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    protected void onData(ResponseBean<LoginResult> bean, int tryCount) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            // 登录成功, 更新数据
                            UserSession.setUser(bean.getData().userInfo);
                            // The session keeps the hashed password, not the typed one. Login type
                            // 1 marks an account-and-password login, matching the value
                            // LoginActivity uses for that path.
                            UserSession.getUser().setPassword(finalPassword);
                            UserSession.getUser().setLoginType(1);
                            UserSession.setToken(bean.getData().token);
                            UserSession.save(true);
                            // Posted after the session is saved, so subscribers that react to the
                            // event can read the new user and token.
                            EventBus.getDefault().post(new EmptyPlaceholder());
                            ToastUtils.show("登录成功");
                            finish();
                        } else {
                            ToastUtils.show("登录失败");
                        }
                    }
                };
        observer.bindContext(activity);
        request.subscribe(observer);
    }

    private void submitForm() {
        // Any null Editable makes the tap do nothing and show no toast.
        if (userNameEdit.getText() == null
                || passwordEdit.getText() == null
                || codeEdit.getText() == null) {
            return;
        }
        // Values are trimmed before validation, so input made only of spaces fails the empty
        // checks.
        String phone = userNameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (!validateInput(phone, password, code)) {
            return;
        }
        if (mode == 0) {
            register(phone, password, code);
        } else {
            resetPassword(phone, password, code);
        }
    }

    /**
     * Only an empty phone field is checked here. The digits-only rule is applied later, in
     * validateInput on submit.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(userNameEdit.getText())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // Disabled before the request is sent so repeated taps cannot fire several code requests.
        // Each failure path below re-enables it, while a success leaves it disabled until the
        // countdown's doFinally.
        getCodeTv.setEnabled(false);
        Observable request = repository.sendCaptcha(userNameEdit.getText().toString().trim(),
                "1");
        LoadingObserver<ResponseBean> observer = new LoadingObserver<ResponseBean>() {
            @Override
            protected void onRetry(AppException e, int tryCount, int errorCount) {
                super.onRetry(e, tryCount, errorCount);
                // Re-enables the button on an error so the user can ask for a code again.
                getCodeTv.setEnabled(true);
                ToastUtils.show(e.getMessage());
            }

            @Override
            protected void onData(ResponseBean bean, int tryCount) {
                if (bean.isSuccess()) {
                    ToastUtils.show("验证码发送成功");
                    startCountdown();
                } else {
                    ToastUtils.show(bean.getMsg());
                    getCodeTv.setEnabled(true);
                }
            }
        };
        observer.bindContext(activity);
        request.subscribe(observer);
    }

    /**
     * Creates the repository that every request method here depends on.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        repository = new LoginRepositoryImpl();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on submitTv already being bound in initData. In reset mode the bottom row with the
     * consent checkbox and links is hidden, which is why onClick skips the consent check there.
     */
    @Override
    protected void initListener() {
        Intent intent = getIntent();
        mode = intent.getIntExtra("from", 0);
        if (mode == 0) {
            setTitle("注册账号");
            submitTv.setText("注册");
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        } else {
            setTitle("修改密码");
            submitTv.setText("修改密码");
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view and wires its listeners. Fields such as getCodeTv and passwordEdit are used
     * by the later handlers and must be set here first.
     */
    @Override
    protected void initData() {
        userNameEdit = findViewById(R.id.userNameEdt);
        passwordEdit = findViewById(R.id.passwordEdt);
        submitTv = findViewById(R.id.loginTv);
        submitTv.setOnClickListener(this);
        codeEdit = findViewById(R.id.codeEdt);
        getCodeTv = findViewById(R.id.tv_get_code);
        visiblePasswordIv = findViewById(R.id.iv_visible_password);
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
        // Opens the login screen and closes this one, so the back stack does not keep both.
        findViewById(R.id.tv_to_login).setOnClickListener(v -> {
            LoginActivity.start(activity);
            finish();
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the field
                // does not shift when the first character is typed.
                findViewById(R.id.iv_visible_password).setVisibility(TextUtils.isEmpty(passwordEdit.getText()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        // Switches between a masked and a plain-text password and swaps the eye icon to match.
        findViewById(R.id.iv_visible_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    passwordVisible = false;
                    visiblePasswordIv.setImageResource(R.drawable.login_ic_signin_eyeclose);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    visiblePasswordIv.setImageResource(R.drawable.login_ic_signin_eyeopen);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                Editable editable = passwordEdit.getText();
                if (editable != null) {
                    passwordEdit.setSelection(editable.length());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_forgot;
    }

    /**
     * The keyboard is hidden before any check runs, so any toast that follows is not covered.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginTv) {
            KeyBoardUtils.hideInputMethod(activity);
            // Consent is required only in register mode, the only mode in which the checkbox is
            // visible.
            if (mode == 0 && !privacyAgreed) {
                ToastUtils.show("请先同意用户服务协议和隐私政策");
                return;
            }
            submitForm();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ticks once per second on the main thread and stops when the activity's lifecycle ends it.
     */
    public void startCountdown() {
        // take(61) emits the values 0 to 60. The first tick comes after a 1 s delay.
        Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .take(61)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        getCodeTv.setEnabled(true);
                    }
                })
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    protected void onData(Long value, int tryCount) {
                        // Counts down from 60 to 0, where value 0 shows "60s" and value 60 gives i
                        // = 0. At 0 the label returns to its original text just before completion.
                        long i = 60 - value;
                        getCodeTv.setText(i == 0 ? "获取验证码" : i + "s");
                    }
                });
    }
}
