// Stand-in for the Ping++ SDK (com.pingplusplus.android, not served): starts the payment screen, which here always ends unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry of the payment SDK: createPayment hands the charge made by the server to PaymentActivity,
 * started for a result with REQUEST_CODE_PAYMENT. The result comes back to the caller's
 * onActivityResult as RESULT_OK with the extras pay_result ("success", "fail", "cancel",
 * "invalid"), error_msg and extra_msg.
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
