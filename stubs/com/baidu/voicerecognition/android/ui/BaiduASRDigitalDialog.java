// Stand-in for Baidu speech recognition: the recognition dialog, started for a result. Speech recognition is
// a cloud/device service that is not rebuilt here, so the dialog says so, reports the error to the input's
// listener and finishes with RESULT_CANCELED (a recognised session would return RESULT_OK with the extra
// "results", an ArrayList<String> whose first entry is the text).
package com.baidu.voicerecognition.android.ui;

import android.os.Bundle;
import android.widget.Toast;

public class BaiduASRDigitalDialog extends BaiduASRDialog {

    public static final String NOT_AVAILABLE = "语音识别服务在本机不可用";

    public static final int ERROR_NO_SERVICE = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
        if (input != null && input.getListener() != null) {
            input.getListener().onAsrFinishError(ERROR_NO_SERVICE, 0, NOT_AVAILABLE);
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
