/*
 * Shows the tomato timer settings screen by adding a TomatoSettingsFragment to R.id.container,
 * under a titled action bar and with custom enter and exit animations.
 */
package com.pritedor.module.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.pritedor.appbase.ui.BaseActivity;

public class TomatoSettingActivity extends BaseActivity {


    public static void start(Context context) {
        Intent starter = new Intent(context, TomatoSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.todo_activity_tomato_setting;
    }


    /**
     * getSupportActionBar can return null, so the title is set only when an action bar exists.
     */
    private void setupActionBar(String title){
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.common_no_anim, R.anim.common_push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is applied before super.onCreate, and finish applies the matching
        // exit animation after super.finish().
        overridePendingTransition(R.anim.common_push_bottom_in, R.anim.common_no_anim);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and consumes the event; all other items return false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
        }
        return false;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        setupActionBar("番茄钟设置");
        TomatoSettingsFragment settingsFragment = new TomatoSettingsFragment();
        // The fragment is added through the platform fragment manager rather than the support one,
        // and it goes into the layout's R.id.container.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            getFragmentManager().beginTransaction().add(R.id.container,settingsFragment).commit();
        }

    }
}
