/*
 * Handles a single widget click without showing any screen: onCreate stores the activity as its
 * context, then dispatchAction reads the actionType extra. Type 0 takes a use count from
 * HomeService and opens the browser route with it. Type 1 bumps the clicked site's use count,
 * saves it and opens the site in X5WebViewActivity. The activity then finishes.
 */
package com.pritedor.moudle.browser.appwidget;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.data.repository.BrowserWebRepository;
import app.data.local.BrowserWebRepositoryImpl;
import app.route.router.RouterHub;

import com.pritedor.data.dao.bean.BrowserWeb;
import com.pritedor.moudle.browser.tencentx5.X5WebViewActivity;
import com.pritedor.router.service.HomeService;

public class BrowserWidgetActionActivity extends AppCompatActivity {

    private int actionType;
    private Context context;
    private BrowserWeb browserWeb;

    private void handleActionType() {
        // A missing extra yields -1, which matches neither branch, so the activity just finishes.
        actionType = getIntent().getIntExtra("actionType",-1);

        if (actionType == 0){
            // Ask the home service for the use count and route to the browser page
            int useTimes = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(HomeService.class).getAndIncrementUseTimes(23);

            new RouterHub().getBrowserRouter().start(context ,useTimes);

        }else if (actionType == 1){
            // Count the visit and open the clicked site
            BrowserWebRepository daoImpl = new BrowserWebRepositoryImpl();
            browserWeb = (BrowserWeb) getIntent().getSerializableExtra("com.pritedor.moudle.browser.appwidget.EXTRA_ITEM");
            // Without the serialized item, nothing is counted or opened.
            if (browserWeb != null){
                int times = browserWeb.getUseTimes()+1;
                browserWeb.setUseTimes(times);
                daoImpl.update(browserWeb);

                X5WebViewActivity.start(context,browserWeb.url,browserWeb.getName());
            }

        }

        finishIfNeeded();

    }

    public void finishIfNeeded() {
        // Skips finish() when the activity is already finishing, so the back-press path does not
        // call it a second time.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishIfNeeded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before dispatchAction runs, since both branches pass context to their start
        // calls.
        context = this;
        initView();
        initData();

        dispatchAction();
    }

    /**
     * Initializes the view.
     */
    protected void initView() {
    }

    /**
     * Initializes the data.
     */
    protected void initData() {

    }

    protected void dispatchAction() {
        handleActionType();
    }
}
