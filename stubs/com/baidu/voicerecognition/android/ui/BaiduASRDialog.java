// Stand-in for Baidu speech recognition: the base of the recognition dialogs, which takes its input
// through the static setInput before it is started.
package com.baidu.voicerecognition.android.ui;

import android.app.Activity;

public abstract class BaiduASRDialog extends Activity {

    protected static DigitalDialogInput input;

    public static void setInput(DigitalDialogInput input) {
        BaiduASRDialog.input = input;
    }

    public static DigitalDialogInput getInput() {
        return input;
    }
}
