/*
 * Sets up activities that have a toolbar. onCreate applies the stored theme, installs the
 * activity_base shell, nests the subclass layout in it, binds views, optionally registers with
 * EventBus and tints the status bar. Only then does it run the subclass hooks. The shell's toolbar
 * either becomes the action bar or is hidden, depending on useToolbar. needEventBus gates both
 * registration and unregistration, so it must return the same value for the activity's whole life.
 */
package com.pritedor.appbase.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import app.calendar.AppPrefs;

import com.gyf.immersionbar.ImmersionBar;
import com.pritedor.appbase.AttrRes;
import com.pritedor.appbase.IdRes;
import com.pritedor.appbase.LayoutRes;
import com.pritedor.appbase.utils.ThemeUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply getLayoutId, initView, initData and initListener; their layout goes inside
 * the root_layout container of activity_base.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Both are set first in onCreate; context holds the application context, not this activity.
     */
    public FragmentActivity activity;
    public Context context;

    private ImmersionBar immersionBar;

    private LinearLayout rootLayout;

    private void applyTheme() {
        ThemeUtils.Theme theme = ThemeUtils.Theme.mapValueToTheme(AppPrefs.getTheme());
        ThemeUtils.changTheme(this, theme);
    }

    /**
     * Called from setContentView and again before initView; the null check covers a shell without
     * baseToolBar.
     */
    private void setupToolbar() {
        Toolbar mToolBar = findViewById(IdRes.baseToolBar);
        if (mToolBar != null) {
            if (useToolbar()) {
                setSupportActionBar(mToolBar);
            } else {
                findViewById(IdRes.baseToolBar).setVisibility(View.GONE);
            }
        }
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        this.activity = this;
        this.context = getApplicationContext();
        // Applied before super.onCreate so that every view inflated afterwards picks up the chosen
        // theme.
        applyTheme();

        super.onCreate(savedInstanceState);

        // Calling super skips this class's override, so the shell becomes the window content; the
        // next call then nests the subclass layout inside it.
        super.setContentView(LayoutRes.activity_base);
        setContentView(getLayoutId());
        // Binding after both layouts are in place lets ButterKnife reach views from the subclass
        // layout.
        ButterKnife.bind(this);

        initContent(savedInstanceState);

        if (needEventBus()) {
            // EventBus throws when a registered object has no @Subscribe methods, so a subclass
            // that returns true here needs at least one.
            EventBus.getDefault().register(this);
        }

        // getStatusBarColor defaults to colorPrimary, resolved from the theme applied above.
        immersionBar = ImmersionBar.with(this)
                .statusBarColorInt(getStatusBarColor());
        immersionBar.init();

        setupToolbar();
        // Order of the subclass hooks: initView, then initData, then initListener.
        initView(savedInstanceState);
        this.initData();
        this.initListener();
    }

    protected void initContent(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean needEventBus() {
        return false;
    }

    public boolean useToolbar() {
        return true;
    }


    /**
     * 获取当前app原色
     *
     * @return 颜色值
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so data holds the final color value rather than a
        // reference.
        getTheme().resolveAttribute(AttrRes.colorPrimary, typedValue, true); //这里的colorPrimary 就是当前主题的颜色值id
        int color = typedValue.data; //获取到主题颜色值，如果是Theme 或者 drawable 使用 typedValue.resourceId
        return color;
    }

    public abstract int getLayoutId();

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * 状态栏颜色 默认 colorPrimary
     */
    public int getStatusBarColor() {
        return getPrimaryColor();
    }

    protected abstract void initListener();

    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View v) {
        rootLayout = findViewById(IdRes.root_layout);
        // If the current content has no root_layout, the view is silently not added.
        if (rootLayout == null) return;

        //注意，这里会让原有视图后移一层，因为加入了最外层的包裹
        rootLayout.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setupToolbar();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does nothing when there is no action bar, for example when useToolbar returns false;
        // otherwise it also shows the up button.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //显示返回按钮
            actionBar.setTitle(title);
        }
    }

    protected abstract void initData();
}
