// Stand-in for the Ping++ SDK (com.pingplusplus.android, not served): the payment screen; no payment channel is reachable, so it always ends unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the charge and opens the channel's web pay page when the channel is one of the WAP
 * channels in com.pingplusplus.android.wap; leaving that page without paying gives "cancel".
 * App channels (alipay, wx ...) have no SDK here: they end at once with "fail".
 * The result keeps the SDK's form: RESULT_OK with pay_result, error_msg and extra_msg.
 */
public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static final Map<String, String> WEB_CHANNELS = new HashMap<>();

    static {
        WEB_CHANNELS.put("bfb_wap", "com.pingplusplus.android.wap.a_2");
        WEB_CHANNELS.put("yeepay_wap", "com.pingplusplus.android.wap.d_2");
        WEB_CHANNELS.put("jdpay_wap", "com.pingplusplus.android.wap.JdPayHandler");
        WEB_CHANNELS.put("cmb_wallet", "com.pingplusplus.android.wap.CmbPayHandler");
    }

    /**
     * The result so far (payResult); a web channel sets "success" once its page says so.
     */
    public String e = "cancel";

    private WebPaymentBase handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject charge;
        try {
            charge = new JSONObject(getIntent().getStringExtra(EXTRA_CHARGE));
        } catch (Exception ex) {
            finishWithError("invalid", "invalid_charge");
            return;
        }
        String handlerClass = WEB_CHANNELS.get(charge.optString("channel"));
        if (handlerClass == null) {
            finishWithError("fail", "unpaid", "channel " + charge.optString("channel") + " is not available");
            return;
        }
        try {
            handler = (WebPaymentBase) Class.forName(handlerClass)
                    .getConstructor(Activity.class, JSONObject.class).newInstance(this, charge);
        } catch (Exception ex) {
            finishWithError("fail", "channel_unavailable");
            return;
        }
        handler.start();
    }

    @Override
    public void onBackPressed() {
        if (handler != null) {
            handler.handleBack();
        } else {
            finishWithResult(e);
        }
    }

    public String getPayResult() {
        return e;
    }

    public void setPayResult(String result) {
        e = result;
    }

    public void a(String result) {
        finishWithResult(result);
    }

    public void a(String result, String errorMsg) {
        finishWithError(result, errorMsg);
    }

    public void finishWithResult(String result) {
        finishWithError(result, null, null);
    }

    public void finishWithError(String result, String errorMsg) {
        finishWithError(result, errorMsg, null);
    }

    public void finishWithError(String result, String errorMsg, String extraMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorMsg);
        data.putExtra("extra_msg", extraMsg);
        setResult(RESULT_OK, data);
        finish();
    }
}
