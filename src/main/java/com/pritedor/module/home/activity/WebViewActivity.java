/*
 * Shows a web page whose title and URL arrive as intent extras, inside a WebView with a horizontal
 * progress bar. A view flipper switches between the page (child 0) and a reload view (child 1).
 * The loadFailed flag links the page callbacks: an error sets it, and new loads started by the app
 * clear it. currentUrl records the last URL the activity asked for, which the reload button
 * retries. The back key walks the WebView history before it closes the screen, and downloads are
 * passed to another app through an ACTION_VIEW intent.
 */
package com.pritedor.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.view.viewflipper.MyViewFlipper;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.ViewIds;

/**
 * The route path lets other modules open this screen by path, while start() opens it by class;
 * both supply the "title" and "url" extras.
 */
@Route(path = "/HomeModule/A_WebViewActivity")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private MyViewFlipper viewFlipper;
    private View reloadView;
    private ProgressBar progressBar;//进度条

    private ActionBar actionBar;
    private String url = "";
    private String title = "";
    private String currentUrl = "";
    /**
     * Set when the current load fails and cleared only when the app starts a new load, since a
     * WebView may report the error before onPageStarted as well as before onPageFinished.
     */
    private boolean loadFailed;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        initViews();
        setupWebViewListeners();
        loadUrlFromExtras();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return HomeLayoutRes.activity_webview;
    }

    protected void loadUrlFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras bundle, the empty-string defaults stay in place. A bundle without a
            // key gives null from getString.
            url = extras.getString("url");
            title = extras.getString("title");
        }
        getSupportActionBar().setTitle(title);
        webView.loadUrl(url);
        currentUrl = url;
    }

    protected void setupWebViewListeners() {
        reloadView.setOnClickListener(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: at 40 the bar is visible and shows 40. At 100 it is set full and then
                // hidden.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setProgress(100);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Because loadFailed is checked, the reload view stays visible when an error has
                // been reported and the failed page still reports it has finished.
                if (!loadFailed) {
                    viewFlipper.setDisplayedChild(0);
                }
                progressBar.setVisibility(View.INVISIBLE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This check keeps an error reported before the page started from being hidden by
                // this callback.
                if (!loadFailed) {
                    viewFlipper.setDisplayedChild(0);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
                viewFlipper.setDisplayedChild(1);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded inside this WebView as a new load by the app, so the flag is
                // cleared and the URL recorded for reload. Returning true tells the WebView that
                // the navigation has been handled here.
                currentUrl = url;
                loadFailed = false;
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.ll_reload) {
            // The flag is cleared first so that the new attempt's callbacks can bring the page
            // view back.
            loadFailed = false;
            webView.loadUrl(currentUrl);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        webView = (WebView) findViewById(ViewIds.webview);
        // JavaScript is turned on, and pages may open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);

        // Downloads go to the listener below instead of being fetched by the WebView.
        webView.setDownloadListener(new FileDownloadListener());

        webView.requestFocus();

        webView.requestFocusFromTouch();

        viewFlipper = (MyViewFlipper) findViewById(ViewIds.vf_container);
        reloadView = findViewById(ViewIds.ll_reload);
        progressBar = (ProgressBar) findViewById(ViewIds.progress_horizontal);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu is allowed but stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                // Going back is a new load, so a previous error must not keep the reload view
                // shown.
                loadFailed = false;
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    private class FileDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // The download URL is given to whichever app handles ACTION_VIEW for it; nothing is
            // downloaded inside this activity.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }
}
