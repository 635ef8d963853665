// Stand-in for the Ping++ SDK (com.pingplusplus.android, not served): base of the web (WAP) pay channels in com.pingplusplus.android.wap.
package com.pingplusplus.android;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.json.JSONObject;

/**
 * Puts a WebView with a progress bar into PaymentActivity, lets the channel set its WebViewClient
 * (f / setupWebView) and post its credential (a(JSONObject) / postCredential). The Java channels
 * use the SDK's short names (a = web view, b = payment screen, c = next url, h = pending,
 * j = paid), the Kotlin ones the long names; both reach the same state.
 */
public abstract class WebPaymentBase {

    protected WebView a;
    protected PaymentActivity b;
    protected String c;
    protected boolean h;
    protected boolean j;

    private final JSONObject charge;
    private ProgressBar progressBar;
    private boolean returning;

    public WebPaymentBase(Activity activity, JSONObject charge) {
        this.b = (PaymentActivity) activity;
        this.charge = charge;
    }

    public void start() {
        FrameLayout root = new FrameLayout(b);
        a = new WebViewEx(b);
        root.addView(a, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(b);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        b.setContentView(root);
        f();
        a(charge);
    }

    protected void a(JSONObject chargeJson) {
        postCredential(chargeJson);
    }

    protected void postCredential(JSONObject charge) {
    }

    protected void f() {
        setupWebView();
    }

    protected void setupWebView() {
        a.setWebViewClient(new WebViewEx.EmbeddedWebClient());
    }

    /** Loads a page, or posts data to it when data is given. */
    protected void a(String url, byte[] data) {
        if (data == null) {
            a.loadUrl(url);
        } else {
            a.postUrl(url, data);
        }
    }

    protected void a(String url) {
        a(url, null);
    }

    public void postData(String url, byte[] data) {
        a(url, data);
    }

    public void loadPage(String url) {
        a(url);
    }

    /** Back goes back in the pay pages; from the first page it ends with the result so far. */
    public void handleBack() {
        if (a != null && a.canGoBack()) {
            a.goBack();
        } else {
            b.a(j ? "success" : b.e);
        }
    }

    public View c() {
        return progressBar;
    }

    public View getProgressBar() {
        return progressBar;
    }

    public WebView getWebView() {
        return a;
    }

    public void setWebView(WebView webView) {
        a = webView;
    }

    public PaymentActivity getPaymentActivity() {
        return b;
    }

    public boolean isPending() {
        return h;
    }

    public boolean isReturning() {
        return returning;
    }

    public void setReturning(boolean returning) {
        this.returning = returning;
    }

    public boolean getPaySuccess() {
        return j;
    }

    public void setPaySuccess(boolean paySuccess) {
        j = paySuccess;
    }
}
