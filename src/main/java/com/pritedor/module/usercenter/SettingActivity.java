/*
 * Shows the settings screen, hosting BackUpSettingsFragment in the container view and offering a
 * logout entry that is visible only to a logged-in user. All setup runs in initData; initView is
 * left empty. Logging out after confirmation clears the stored user and token, saves the session,
 * hides the entry and passes a new EmptyMarker to EventBus.
 */
package com.pritedor.module.usercenter;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.stub.EmptyMarker;
import com.pritedor.appbase.ui.BaseActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.usercenter.settings.BackUpSettingsFragment;
import user.cache.UserSession;
import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("设置");
        }
        FragmentManager fragmentManager = getFragmentManager();
        // The platform android.app FragmentManager is used, so BackUpSettingsFragment must be an
        // android.app.Fragment rather than the androidx class.
        if (fragmentManager.findFragmentById(ViewIds.container) == null) {
            fragmentManager.beginTransaction().add(ViewIds.container, new BackUpSettingsFragment()).commit();
        }
        logoutView = (TextView) findViewById(ViewIds.tv_logout);
        // Visibility is decided once, when the screen is set up. It follows no later login change
        // except the hide done after logout.
        logoutView.setVisibility(UserSession.getUser().isUserLogin() ? View.VISIBLE : View.GONE);
        logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });
    }

    private void confirmLogout() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要退出登录吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The user is set to null and the token to an empty string before
                        // save(false) is called. The entry is then hidden so it cannot be tapped
                        // again.
                        UserSession.setUser(null);
                        UserSession.setToken("");
                        UserSession.save(false);
                        logoutView.setVisibility(View.GONE);
                        EventBus.getDefault().post(new EmptyMarker());
                        ToastUtils.show("退出登录成功");
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .show();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_setting;
    }

    private ActionBar actionBar;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        // Items other than home fall through to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    private TextView logoutView;

}
