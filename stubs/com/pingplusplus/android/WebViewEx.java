// Stand-in for the Ping++ SDK (com.pingplusplus.android, not served): the WebView the web pay channels load their pages in.
package com.pingplusplus.android;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /**
     * Keeps every page inside the pay WebView; channels extend it to watch for their result urls.
     */
    public static class EmbeddedWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
}
