// Stand-in for Baidu speech recognition: a listener that sends each event as a Message to its Handler
// (the Handler may be null: then the event is only kept as the last status).
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;
import android.os.Message;

public class MessageStatusRecogListener implements IRecogListener {

    public static final int STATUS_FINISHED = 6;

    private final Handler handler;

    private String lastMessage;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage) {
        lastMessage = "识别错误, 错误码：" + errorCode + " ," + subErrorCode + " ; " + descMessage;
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = STATUS_FINISHED;
            msg.arg1 = errorCode;
            msg.obj = lastMessage;
            handler.sendMessage(msg);
        }
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
