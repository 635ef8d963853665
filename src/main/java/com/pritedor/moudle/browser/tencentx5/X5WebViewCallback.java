/*
 * Operations the host screen provides to the X5 chrome client: page progress and title, launching
 * intents for a result, URL interception and page-finish hooks, and the full-screen video steps.
 * On show the client calls setRequestedOrientation, prepareFullscreen, fullViewAddView and then
 * onFullscreenShown; on exit it calls prepareExitFullscreen and then onFullscreenExited.
 */
package com.pritedor.moudle.browser.tencentx5;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

public interface X5WebViewCallback {

     /* 设置当前加载的进度 */
    void setPageProgress(int progress);

    /* 通过Activity启动其他的 Activity */
    void launchActivityForResult(Intent intent, int code);

    void onPageTitle(WebView view, String title);

    boolean shouldInterceptUrl(String url);

    FrameLayout getVideoContainer();

    void onPageFinished(WebView view, String url);

    void fullViewAddView(View view);

    View getVideoLoadingProgressView();

    void prepareFullscreen();

    void onFullscreenShown();

    void prepareExitFullscreen();

    void onFullscreenExited();

    void setRequestedOrientation(int orientation);
}
