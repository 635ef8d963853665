/*
 * Opens a Yeepay WAP payment page in a WebView and marks success from URL changes. a(JSONObject)
 * reads result_url and the yeepay_wap credential, URL-encodes encryptkey and data, and picks the
 * endpoint from mode. It then formats the request URL and loads it through a(url, null). f
 * installs b_2, which hides c() after every page and sets b.e and j, or calls b.a, when the result
 * URL or a success URL appears.
 */
package com.pingplusplus.android.wap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.pingplusplus.android.WebViewEx;
import com.pingplusplus.android.WebPaymentBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public final class d_2 extends WebPaymentBase {
    private String p;

    static {
        // Runs once when d_2 is initialised; the nested class's private constructor can be reached
        // here because d_2 encloses it.
        new a_2();
    }

    public d_2(Activity activity, JSONObject object) {
        super(activity, object);
    }

    @Override
    protected void a(JSONObject chargeJson) {
        try {
            // getString makes result_url required, so a missing key throws JSONException, which
            // the outer catch rethrows.
            p = chargeJson.getJSONObject("extra").getString("result_url");
            JSONObject credential = chargeJson.getJSONObject("credential");
            JSONObject yeepayWap = credential.getJSONObject("yeepay_wap");
            com.pingplusplus.android.PayLog.log("PaymentActivity start yeepay_wap credential");
            String merchantAccount = yeepayWap.getString("merchantaccount");
            String encryptKey = null;
            String data;
            try {
                // UTF-8 is a charset every Java platform must support. URLEncoder turns '+' into
                // %2B and a space into '+', so "a+b c" becomes "a%2Bb+c".
                encryptKey = URLEncoder.encode(yeepayWap.getString("encryptkey"), "UTF-8");
                data = URLEncoder.encode(yeepayWap.getString("data"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                data = null;
            }
            // Only a mode of exactly "live" picks the production host; any other value goes to the
            // test host.
            String format = "live".equals(yeepayWap.getString("mode"))
                    ? "https://ok.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s"
                    : "http://mobiletest.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s";
            String url = String.format(format, merchantAccount, encryptKey, data);
            a(url, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void f() {
        WebView webView = this.a;
        webView.setWebViewClient(new d_2.b_2());
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class b_2 extends WebViewEx.EmbeddedWebClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 8 is View.GONE, so every finished page hides the view returned by c().
            d_2.this.c().setVisibility(8);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            String resultUrl = d_2.this.p;
            if (resultUrl != null) {
                // Any URL starting with result_url counts as success: b.a is called right away
                // when h is set, and otherwise the result is only recorded.
                if (url.startsWith(resultUrl)) {
                    if (d_2.this.h) {
                        d_2.this.b.a("success");
                    } else {
                        d_2.this.j = true;
                        d_2.this.b.e = "success";
                    }
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both checks run on every URL. The cashier query prefix sets b.e and j, the
            // pay-success URLs set only b.e, and loading always goes on through super.
            if (url.startsWith("http://shouyin.yeepay.com/nc-cashier-wap/wap/query/result")) {
                d_2.this.b.e = "success";
                d_2.this.j = true;
            }
            if (url.contains("https://ok.yeepay.com/paymobile/query/pay/success?")
                    || url.contains("http://mobiletest.yeepay.com/paymobile/query/pay/success?")) {
                d_2.this.b.e = "success";
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public static final class a_2 {
        private a_2() {}
    }
}
