/*
 * Shows an about screen. The layout's text views are looked up, then the app name and version name
 * are read at runtime and written into them, and fixed developer and contact texts come from
 * AppConstants. The toolbar's home item closes the screen.
 */
package com.pritedor.module.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.core.utils.ServiceUtils;
import app.config.AppConstants;

public class AboutActivity extends BaseActivity {

    private TextView appNameView;
    private TextView versionView;
    private TextView authorView;
    private TextView emailView;
    private TextView weixinView;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("关于");
        findViews();
        setupToolbar();
        showNameAndVersion();
    }

    @Override
    protected  void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.usercenter_activity_about;
    }

    /**
     * Left empty but protected, so a subclass can fill it in; initView calls it after the view
     * lookup and before the texts are written.
     */
    protected void setupToolbar() {
    }

    /**
     * Both texts are read through ServiceUtils each time the screen is built, so they follow the
     * installed package and are not fixed strings.
     */
    protected void showNameAndVersion() {
        versionView.setText(ServiceUtils.getVersionName(this.activity));
        appNameView.setText(ServiceUtils.getAppName((Context) this.activity));
    }

    /**
     * Must run before showNameAndVersion, which writes into the views looked up here; the static contact
     * texts are filled here too.
     */
    protected void findViews() {
        versionView = findViewById(R.id.tv_version);
        appNameView = findViewById(R.id.tv_appname);
        authorView = findViewById(R.id.tv_author);
        emailView = findViewById(R.id.tv_email);
        weixinView = findViewById(R.id.tv_weixin);
        authorView.setText(AppConstants.developer);
        emailView.setText(AppConstants.contactEmail);
        weixinView.setText(AppConstants.key);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
