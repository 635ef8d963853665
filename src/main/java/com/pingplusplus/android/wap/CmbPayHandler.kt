/*
 * Runs a web payment in an embedded WebView. postCredential turns the charge's credential object
 * into a URL-encoded form body and posts it to the channel URL carried inside that object. The
 * inner web client then watches page loads to detect success. The outcome lives in state shared
 * with the base class, paySuccess and paymentActivity.payResult: when isPending is already set,
 * the activity finishes immediately, otherwise the result is recorded for later. setupWebView has
 * to install that client, or none of the URL checks run.
 */
package com.pingplusplus.android.wap

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import cmb.pb.util.CMBKeyboardFunc
import com.pingplusplus.android.WebPaymentBase
import com.pingplusplus.android.WebViewEx
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal class CmbPayHandler(activity: Activity, charge: JSONObject) : WebPaymentBase(activity, charge) {
    /**
     * Taken from the charge's extra; until postCredential runs it stays null, and
     * shouldOverrideUrlLoading skips the result check while it is null or empty.
     */
    private var resultUrl: String? = null

    override fun postCredential(charge: JSONObject) {
        val cmbCredential = charge.getJSONObject("credential").optJSONObject("cmb_wallet")
        resultUrl = charge.getJSONObject("extra").optString("result_url")
        val formBuilder: MutableList<String> = ArrayList()
        var postUrl: String? = null
        // Keys are matched case-insensitively. ChannelUrl becomes the post target rather than a
        // form field, and channelVersion is dropped. Every other key becomes key=encodedValue, so
        // a=1 and b="x y" join to "a=1&b=x+y".
        for (key in cmbCredential.keys()) {
            if ("ChannelUrl".equals(key, ignoreCase = true)) {
                postUrl = cmbCredential.optString(key)
                continue
            }

            if ("channelVersion".equals(key, ignoreCase = true)) {
                continue
            }

            val values: MutableList<String> = ArrayList()
            values.add(key)
            try {
                values.add(URLEncoder.encode(cmbCredential.getString(key), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                paymentActivity.finishWithResult("fail")
            }
            formBuilder.add(TextUtils.join("=", values))
        }

        // An empty list means the credential held only skipped keys or none at all, so nothing is
        // posted and the activity ends with invalid_credential.
        if (formBuilder.size <= 0) {
            paymentActivity.finishWithError("fail", "invalid_credential")
            return
        }

        val formBody = TextUtils.join("&", formBuilder)
        try {
            // A "?" is appended to the target URL, and the form travels as the UTF-8 request body.
            postData("$postUrl?", formBody.toByteArray(charset("utf-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    override fun setupWebView() {
        webView!!.webViewClient = CmbWebClient()
    }

    /**
     * While the payment page is showing, back finishes with whatever payResult currently holds
     * instead of stepping back through history.
     */
    override fun handleBack() {
        if (webView != null && webView!!.url != null && webView!!.url!!.contains("https://netpay" +
                ".cmbchina.com/EUserPayOS/BaseHttp.dll?MB_EUserPay")) {
            paymentActivity.finishWithResult(paymentActivity.payResult)
        } else {
            super.handleBack()
        }
    }

    inner class CmbWebClient : WebViewEx.EmbeddedWebClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Success is detected as soon as the confirmation page starts loading; it is only
            // recorded here and reported when the activity finishes.
            if (url.startsWith("https://netpay.cmbchina.com/netpayment/BaseHttp.dll?MB_EUserP_PayOK") || url.startsWith("http://121.15.180.66:801/netpayment/BaseHttp.dll?MB_EUserP_PayOK")) {
                paySuccess = true
                paymentActivity.payResult = "success"
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Let the CMB secure keyboard SDK handle its own URL calls when it is bundled
            try {
                val c = Class.forName("cmb.pb.util.CMBKeyboardFunc")
                if (c != null) {
                    val cmbKeyboard = CMBKeyboardFunc(paymentActivity)
                    if (cmbKeyboard.HandleUrlCall(view, url)) {
                        return true
                    }
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            // A navigation containing result_url counts as success. When isPending is set the
            // activity finishes now; otherwise the result is stored for later.
            if (!resultUrl.isNullOrEmpty() && url.contains(resultUrl!!)) {
                if (isPending) {
                    paymentActivity.finishWithResult("success")
                } else {
                    paymentActivity.payResult = "success"
                    paySuccess = true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
