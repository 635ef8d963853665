// Stand-in for the Ping++ SDK (com.pingplusplus.android, not served): the SDK's debug log.
package com.pingplusplus.android;

import android.util.Log;

public class PayLog {

    public static void log(String message) {
        Log.d("PING++", message);
    }
}
