/*
 * Runs a web payment in an embedded WebView. postCredential posts the credential object as a
 * URL-encoded form, to a fixed default endpoint unless a channelUrl key overrides it. The inner
 * web client compares each navigation against success_url and fail_url from the charge's extra.
 * onPageStarted only records success, or finishes at once if isPending is set.
 * shouldOverrideUrlLoading finishes the activity on success or failure and destroys the WebView.
 */
package com.pingplusplus.android.wap

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.PayLog
import com.pingplusplus.android.WebPaymentBase
import com.pingplusplus.android.WebViewEx
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal class JdPayHandler(activity: Activity, charge: JSONObject) : WebPaymentBase(activity, charge) {
    private var successUrl: String? = null
    private var failUrl: String? = null
    /**
     * Any navigation containing this prefix clears isReturning.
     */
    private val payResultUrl = "https://h5pay.jd.com/jdpay/payResult?"

    override fun postCredential(charge: JSONObject) {
        val extra = charge.optJSONObject("extra")
        successUrl = extra.optString("success_url")
        failUrl = extra.optString("fail_url")
        val credential = charge.getJSONObject("credential")
        val jdCredential = credential.getJSONObject("jdpay_wap")
        PayLog.log("PaymentActivity start jdpay_wap credential : $credential")
        val formBuilder: MutableList<String> = ArrayList()
        var postUrl = "https://m.jdpay.com/wepay/web/pay"
        // Only the exact, case-sensitive key channelUrl replaces the target; every other key,
        // including any version field, becomes a form field.
        for (key in jdCredential.keys()) {
            if ("channelUrl" == key) {
                postUrl = jdCredential.getString(key)
                continue
            }
            val values: MutableList<String> = ArrayList()
            values.add(key);
            try {
                values.add(URLEncoder.encode(jdCredential.getString(key), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            formBuilder.add(TextUtils.join("=", values))
        }

        if (formBuilder.size <= 0) {
            paymentActivity.finishWithError("fail", "invalid_credential")
            return
        }

        val formBody = TextUtils.join("&", formBuilder)
        // toByteArray with no argument encodes the body as UTF-8.
        postData(postUrl, formBody.toByteArray())
    }

    override fun setupWebView() {
        webView!!.webViewClient = JdPayWebClient()
    }

    inner class JdPayWebClient : WebViewEx.EmbeddedWebClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (!successUrl.isNullOrEmpty() && url.contains(successUrl!!)) {
                if (isPending) {
                    paymentActivity.finishWithResult("success")
                } else {
                    paymentActivity.payResult = "success"
                    paySuccess = true
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var logMessage = ""
            if (!successUrl.isNullOrEmpty() && url.contains(successUrl!!)) {
                paymentActivity.finishWithResult("success")
                // The view is destroyed and the field cleared after finishing, so this handler
                // holds no further WebView.
                webView!!.destroy()
                webView = null
                logMessage = "jdPay success"
            } else if (!failUrl.isNullOrEmpty() && url.startsWith(failUrl!!)) {
                paymentActivity.finishWithResult("fail")
                webView!!.destroy()
                webView = null
                logMessage = "jdPay fail"
            } else if ("https://www.jdpay.com/" == url) {
                // This exact address is loaded through loadPage rather than left to the WebView
                // alone.
                loadPage(url)
            } else if (url.contains(payResultUrl)) {
                isReturning = false
            }
            // logMessage is set only in the success and failure branches. Returning true there
            // stops the WebView from loading the URL; every other URL falls through to the default
            // handling.
            if (logMessage.isNotEmpty()) {
                PayLog.log(logMessage)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

}
