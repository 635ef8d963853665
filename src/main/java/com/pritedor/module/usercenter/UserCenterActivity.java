package com.pritedor.module.usercenter;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;

import app.route.router.RouterHub;

/**
 * The user centre as a screen of its own: hosts the routed user-centre fragment.
 */
@Route(path = "/UserCenterModule/A_UserCenterActivity")
public class UserCenterActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new RouterHub().getUserCenterRouter().getUserCenterFragment())
                    .commit();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.usercenter_activity_usercenter;
    }
}
