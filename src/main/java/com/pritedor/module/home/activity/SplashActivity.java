/*
 * Splash entry screen that decides between a first-run user-agreement dialog and going straight to
 * the home screen. The agreement result is stored as a boolean under the "APPConfig" preferences,
 * and onCreate uses the return value of showAgreementIfNeeded to choose the path. Analytics
 * initialisation and the jump to HomeActivity happen together in openHomeDelayed, so they are
 * reached only after the agreement has been accepted, now or on an earlier launch. The back key
 * does nothing here, so leaving the screen depends on the agreement dialog or the move to home.
 */
package com.pritedor.module.home.activity;

import android.os.Bundle;
import android.view.View;

import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.core.utils.SharedPrefsUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.HomeStyleRes;
import com.pritedor.module.home.view.UserAgreementDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplashActivity extends BaseNoActionBarActivity {
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String CHANNEL = "T0000";
    private static final long DELAY_BEFORE_HOME = 0L;

    static {
        new Companion(null);
    }

    private void openHomeDelayed(long delayMs) {
        // Placing this here keeps analytics from starting before the user has agreed.
        UMConfigure.init(this, APP_KEY, CHANNEL, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public final void run() {
                HomeActivity.start(SplashActivity.this);
                // Finishing the splash screen keeps it out of the back stack behind the home
                // screen.
                SplashActivity.this.finish();
            }
        }, delayMs);
    }

    /**
     * 跳转到主页面
     */
    private void goToHome() {
        openHomeDelayed(DELAY_BEFORE_HOME);
    }

    /**
     * 未同意用户协议时弹出协议框，返回是否弹出了协议框
     */
    public final boolean showAgreementIfNeeded() {
        // The false default makes a fresh install, or cleared app data, show the agreement.
        boolean isUserAgreementDialogShow = SharedPrefsUtils.getBooleanPrefOr("APPConfig", "isUserAgreementDialogShow", false);
        if (!isUserAgreementDialogShow) {
            UserAgreementDialog userAgreementDialog =
                    new UserAgreementDialog(this, new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // A non-null view counts as acceptance, which is stored before going
                            // home. A null view closes the splash screen without storing anything,
                            // so the dialog returns on the next launch.
                            if (it != null) {
                                SharedPrefsUtils.putBooleanPref("APPConfig", "isUserAgreementDialogShow", true);
                                SplashActivity.this.goToHome();
                            } else {
                                SplashActivity.this.finish();
                            }
                        }
                    });
            userAgreementDialog.show();
        }
        // Returns true when the dialog was shown, so onCreate does not also go home; the dialog's
        // callback does that instead.
        return !isUserAgreementDialogShow;
    }

    // 设置在返回键被按下时不执行任何动作，禁用默认的返回键行为。
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so that the splash layout is inflated with
        // it.
        setTheme(HomeStyleRes.home_init);
        setContentView(HomeLayoutRes.activity_splash);

        if (!showAgreementIfNeeded()) {
            goToHome();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
