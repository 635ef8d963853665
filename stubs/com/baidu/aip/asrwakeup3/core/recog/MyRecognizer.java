// Stand-in for Baidu speech recognition: the recognizer wrapper. Speech recognition is a cloud/device
// service that is not rebuilt here; this keeps the listener the dialog reports to and its released state.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

public class MyRecognizer {

    private final Context context;

    private IRecogListener eventListener;

    private boolean released;

    public MyRecognizer(Context context, IRecogListener recogListener) {
        this.context = context;
        this.eventListener = recogListener;
    }

    public void setEventListener(IRecogListener recogListener) {
        this.eventListener = recogListener;
    }

    public IRecogListener getEventListener() {
        return eventListener;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
