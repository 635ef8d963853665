package com.pritedor.appbase.ui.delegate;

import android.app.Application;

import app.log.LogUtil;
import app.calendar.TokenManager;
import oss.upload.OssUploader;
import user.cache.UserSession;
import lib.router.core.api.client.RouterManager;
import com.pritedor.appbase.ui.startup.InitState;
import com.pritedor.appbase.utils.SoundPlayUtils;
import com.pritedor.appbase.utils.TokenExpiredAction;
import com.pritedor.core.utils.NetworkUtils;
import com.pritedor.core.utils.SharedPrefsUtils;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.router.service.LoginService;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Calendar;

/**
 * Runs the shared startup steps in a fixed order, once per onAppCreate.
 */
public class ModuleInitializer {


    public void init2(final Application application) {
        LogUtil.d("ModuleInitializer", "初始化 start");
        initModules(application);
    }


    private void initModules(Application application) {
        // The flag is cleared before the steps run, so it reads false even if a later step throws.
        InitState.initPending = false;
        // Router debug and log modes must be switched on before RouterManager.init.
        if (LogUtil.isEnabled()) {
            RouterManager.enableDebug();
            RouterManager.enableLog();
        }
        //路由初始化
        RouterManager.init(application);
        //数据库初始化
        DBManager.getInstance().init(application);
        //网络监听
        NetworkUtils.registerConnectivityReceiver(application);
        //声音播放初始化
        SoundPlayUtils.init(application);
        //OSS上传初始化
        OssUploader.getInstance().init();
        //用户会话相关检查，如是否会话过期等
        checkSessionExpired(UserSession.restoreFromCache());
        // The session check before this line can already reach LoginService through the router, so
        // routing must be set up first.
        TokenManager.getInstance().setTokenRefresher(new TokenExpiredAction(application));
        // Crash reporting starts only once the stored user-agreement flag is true; it defaults to
        // false.
        boolean isUserAgreementDialogShow = SharedPrefsUtils.getBooleanPrefOr("APPConfig", "isUserAgreementDialogShow", false);
        if (isUserAgreementDialogShow){
            CrashReport.initCrashReport(application,"YOUR_BUGLY_APP_ID", false);
        }
    }


    /**
     * A time of 0 or below means there is no cached session, so nothing is checked. Otherwise a
     * login more than 5 days old expires it; a login 6 days ago is before now minus 5 days.
     */
    private void checkSessionExpired(long time) {
        if (time > 0) {
            // 最后登录时间与5天前做比较
            Calendar cd = Calendar.getInstance();
            cd.add(Calendar.DAY_OF_MONTH, -5);
            Calendar lastLoginCal = Calendar.getInstance();
            lastLoginCal.setTimeInMillis(time);
            if (cd.after(lastLoginCal)) {
                // 超过5天没有登录
                RouterManager.getInstance()
                        .getService(LoginService.class)
                        .onLoginExpired();
            }
        }
    }

}
