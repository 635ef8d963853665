/*
 * Opens a WAP payment page in a WebView and works out the result from the URLs the page visits.
 * a(JSONObject) builds the payment URL from the bfb_wap credential, stores it in c, and loads a
 * local asset page first. f installs a_3, whose onPageFinished loads c once that asset page
 * finishes. Its other callbacks write "success" into b.e and j, or call b.a, when known URLs
 * appear. The flag q controls the order of these steps, and p holds the result URL.
 */
package com.pingplusplus.android.wap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.pingplusplus.android.WebViewEx;
import com.pingplusplus.android.WebPaymentBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class a_2 extends WebPaymentBase {
    private String p;
    /**
     * q stays true until the asset page finishes for the first time. That first finish loads c,
     * and any later finish of the same page calls b.a with b.e instead.
     */
    private boolean q = true;

    public a_2(Activity activity, JSONObject object) {
        super(activity, object);
    }

    @Override
    protected void a(JSONObject chargeJson) {
        try {
            // getJSONObject throws JSONException when extra or credential is missing, and the
            // catch rethrows it unchanged.
            p = chargeJson.getJSONObject("extra").optString("result_url");
            JSONObject credential = chargeJson.getJSONObject("credential").getJSONObject("bfb_wap");
            String url = credential.optString("url");
            List<String> params = new ArrayList<>();
            Iterator<String> keys = credential.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if ("url".equals(key)) {
                    continue;
                }
                List<String> pair = new ArrayList<>();
                pair.add(key);
                pair.add(Uri.encode(credential.getString(key)));
                params.add(TextUtils.join("=", pair));
            }
            // A credential holding only url (or nothing) yields no query, so failure is reported
            // and no page is loaded.
            if (params.size() == 0) {
                b.a("fail", "invalid_credential");
                return;
            }
            c = url + "?" + TextUtils.join("&", params);
            a("file:///android_asset/pingpp_web.html", null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void f() {
        WebView webView = a;
        webView.setWebViewClient(new a_3());
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes as-is; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }

    public final class a_3 extends WebViewEx.EmbeddedWebClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (url.equals("file:///android_asset/pingpp_web.html") && a_2.this.q) {
                // the local page loaded for the first time: go on to the payment page
                a_2.this.q = false;
                WebView webView = a_2.this.a;
                webView.loadUrl(a_2.this.c);
            } else if (url.equals("file:///android_asset/pingpp_web.html") && !a_2.this.q) {
                a_2.this.b.a(a_2.this.b.e);
            } else if (!url.equals("file:///android_asset/pingpp_web.html")) {
                a_2.this.c().setVisibility(8);
            }
            // This check runs after the branches above, so a #PayResult page both hides c() and
            // records success.
            if (url.contains("#PayResult")) {
                a_2.this.b.e = "success";
                a_2.this.j = true;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            String resultUrl = a_2.this.p;
            if (resultUrl != null) {
                if (url.startsWith(resultUrl)) {
                    // When h is set, b.a("success") is called at once; otherwise success is only
                    // recorded in b.e and j.
                    if (a_2.this.h) {
                        a_2.this.b.a("success");
                    } else {
                        a_2.this.b.e = "success";
                        a_2.this.j = true;
                    }
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // These two URLs must match exactly: the transaction URL records success, and the home
            // URL calls b.a with whatever b.e holds.
            if ("https://www.baifubao.com/wap/0/wallet/0/transaction/0".equals(url)) {
                a_2.this.b.e = "success";
            } else if ("https://m.baifubao.com/".equals(url)) {
                a_2.this.b.a(a_2.this.b.e);
            } else if (url.contains("http://wappass.baidu.com/passport/reg?")
                    || url.contains("http://wappass.baidu.com/passport/getpass?")
                    || url.contains("http://wappass.baidu.com/passport/agreement?")) {
                // Passport URLs go to a(String), and returning true keeps them out of this
                // WebView.
                a_2.this.a(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
