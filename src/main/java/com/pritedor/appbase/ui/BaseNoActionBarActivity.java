/*
 * Base activity without a toolbar. onCreate optionally registers with EventBus, applies the stored
 * theme, installs the activity_base_no_actionbar shell and sets the status bar font shade from
 * isStatusBarDarkFont. It inflates no layout itself: a subclass calls setContentView after
 * super.onCreate, and the override places that view inside the shell's root_layout.
 */
package com.pritedor.appbase.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.calendar.AppPrefs;

import com.gyf.immersionbar.ImmersionBar;
import com.pritedor.appbase.IdRes;
import com.pritedor.appbase.LayoutRes;
import com.pritedor.appbase.utils.ThemeUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class BaseNoActionBarActivity extends RxAppCompatActivity {

    public Activity activity;
    public Context context;

    /**
     * Assigned and initialised in onCreate; null before then.
     */
    public ImmersionBar immersionBar;

    private LinearLayout rootLayout;

    private void applyTheme() {
        ThemeUtils.Theme theme = ThemeUtils.Theme.mapValueToTheme(AppPrefs.getTheme());
        ThemeUtils.changTheme(this, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This registers earlier than BaseActivity does, before the theme and shell exist, so
        // subscriber methods cannot count on views being present.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }

        this.activity = this;
        this.context = getApplicationContext();
        applyTheme();
        // The theme is applied before super.onCreate so that views inflated later use it.
        super.onCreate(savedInstanceState);


        // Calling super skips this class's override, so the shell itself becomes the window
        // content.
        super.setContentView(LayoutRes.activity_base_no_actionbar);


        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont());
        immersionBar.init();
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

    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View v) {
        rootLayout = findViewById(IdRes.root_layout);
        // If the shell has no root_layout, the view is silently not added.
        if (rootLayout == null) return;

        //注意，这里会让原有视图后移一层，因为加入了最外层的包裹
        rootLayout.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
