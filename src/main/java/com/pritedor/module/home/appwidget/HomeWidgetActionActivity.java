/*
 * Opened by a widget tap's PendingIntent. It reads the action extras, launches the matching box
 * function when asked, and then finishes without showing any screen of its own.
 */
package com.pritedor.module.home.appwidget;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.router.service.HomeService;

public class HomeWidgetActionActivity extends AppCompatActivity {

    private Context context;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initData();
        initView();
        handleIntent();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void handleIntent() {
        dispatchWidgetAction();
    }

    private void dispatchWidgetAction() {
        // Both extras default to -1. Only actionType 0 with a boxFunType present leads to a
        // launch; any other combination just finishes.
        int actionType = getIntent().getIntExtra("actionType", -1);
        int boxFunType = getIntent().getIntExtra("boxFunType", -1);
        if (actionType == 0) {
            // 启动盒子应用
            if (boxFunType != -1) {
                // The second argument comes from getAndIncrementUseTimes on the HomeService looked up by the
                // chained call, keyed by the same boxFunType.
                FunctionLauncher.launch(boxFunType,
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(HomeService.class)
                                .getAndIncrementUseTimes(boxFunType), context);
            }
        }
        // Always reached, so the activity closes whether or not a launch happened.
        finishActivity();
    }

    public void finishActivity() {
        // The isFinishing guard keeps finish from running twice, for example after onBackPressed's
        // super call has already started finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }
}
