/*
 * Bridges the X5 web view's chrome events to the hosting screen through X5WebViewCallback.
 * Progress and title updates are forwarded, and file-chooser requests become an image-picking
 * intent launched for a result. Full-screen video is shown by handing the page's custom view to
 * the host. A chooser callback is held until the host passes the result back through
 * onFileChooserResult or onMultiFileChooserResult, then cleared so each request is answered once.
 * The full-screen view and its callback stay stored from onShowCustomView until onHideCustomView
 * releases them.
 */
package com.pritedor.moudle.browser.tencentx5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.pritedor.moudle.browser.DrawableIds;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class X5WebChromeClient extends WebChromeClient{

    /**
     * 单文件选择
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * 多文件选择
     */
    private ValueCallback<Uri[]> filesCallback;

    /**
     * Non-null exactly while a full-screen view is attached; isCustomViewShowing and both show and
     * hide handlers key off it.
     */
    private View customView;

    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    private View videoLoadingView;

    public static int FILE_CHOOSER_REQUEST_CODE = 1;
    public static int IMAGE_CHOOSER_REQUEST_CODE = 2;

    private X5WebViewActivity activity;

    private X5WebViewCallback callback;

    public X5WebChromeClient(X5WebViewCallback callback) {
        this.callback = callback;
        // The callback must also be an X5WebViewActivity or this cast throws ClassCastException;
        // the activity is only used to load the default poster resource.
        this.activity = (X5WebViewActivity) callback;
    }

    private void startFileChooser(ValueCallback<Uri> uploadFiles) {
        this.fileCallback = uploadFiles;
        Intent intentFilter = new Intent(Intent.ACTION_GET_CONTENT);
        intentFilter.addCategory(Intent.CATEGORY_OPENABLE);
        intentFilter.setType("image/*");
        Intent intent = Intent.createChooser(intentFilter, "文件选择");
        callback.launchActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * 发起图片选择
     */
    private void startMultiFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filesCallback = filePathCallback;
        Intent intentFilter = new Intent(Intent.ACTION_GET_CONTENT);
        intentFilter.addCategory(Intent.CATEGORY_OPENABLE);
        intentFilter.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intentFilter);
        chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
        callback.launchActivityForResult(chooser, IMAGE_CHOOSER_REQUEST_CODE);
    }

    public void onFileChooserResult(Intent data, int code) {
        if(fileCallback == null) {
            return;
        }

        // No returned data or any result code other than RESULT_OK yields null, which still
        // answers the page's pending request.
        Uri result = ((data == null || code != Activity.RESULT_OK) ? null : data.getData());
        fileCallback.onReceiveValue(result);
        fileCallback = null;
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    public void onMultiFileChooserResult(Intent data, int code) {
        if(filesCallback == null) {
            return;
        }

        Uri result = ((data == null || code != Activity.RESULT_OK) ? null : data.getData());
        // The page always receives an array: one Uri for a successful pick, or an empty array
        // otherwise. For example, RESULT_CANCELED gives new Uri[0].
        if(result != null) {
            filesCallback.onReceiveValue(new Uri[]{result});
        }
        else {
            filesCallback.onReceiveValue(new Uri[0]);
        }
        filesCallback = null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Falls back to a bundled drawable when the SDK supplies no poster.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(activity.getResources(),
                    DrawableIds.by_icon_video);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Fetched from the host on first request and reused afterwards.
        if (videoLoadingView == null) {
            videoLoadingView = callback.getVideoLoadingProgressView();
        }
        return videoLoadingView;
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }

        callback.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customView.setVisibility(View.GONE);
        if (callback.getVideoContainer() != null) {
            callback.getVideoContainer().removeView(customView);
        }
        // Cleared before the exit hooks run, so isCustomViewShowing already reports false inside
        // prepareExitFullscreen and onFullscreenExited.
        customView = null;
        callback.prepareExitFullscreen();
        customViewCallback.onCustomViewHidden();
        callback.onFullscreenExited();
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        callback.setPageProgress(progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        callback.onPageTitle(webView, title);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        callback.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        callback.prepareFullscreen();
        // A second show request while a view is attached is refused by reporting the new view as
        // hidden. The orientation change and prepareFullscreen above have still run by then.
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        callback.fullViewAddView(view);
        this.customView = view;
        this.customViewCallback = customViewCallback;
        callback.onFullscreenShown();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        startMultiFileChooser(filePathCallback);
        // Returning true tells the web view that this client handles the chooser and will answer
        // filePathCallback.
        return true;
    }

    /**
     * Single-Uri chooser entry point; it launches the same image-only intent as the multi-file
     * path but under its own request code.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFiles, String acceptType, String capture) {
        startFileChooser(uploadFiles);
    }
}
