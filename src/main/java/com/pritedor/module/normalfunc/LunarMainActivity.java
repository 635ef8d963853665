/*
 * An activity with empty init hooks that only supplies the lunar layout.
 */
package com.pritedor.module.normalfunc;

import android.os.Bundle;

import com.pritedor.appbase.ui.BaseActivity;

/*
 * 农历
 * */
public class LunarMainActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.normal_func_activity_lunar_main;
    }
}
