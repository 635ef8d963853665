// Stand-in for Baidu speech recognition: the listener type of the recognizer. Speech recognition is a
// cloud/device service that is not rebuilt here, so the only event a stand-in session reports is its error.
package com.baidu.aip.asrwakeup3.core.recog.listener;

public interface IRecogListener {

    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage);
}
