/*
 * Works out the length in seconds of the current timing segment from saved preferences. For type 2
 * it picks work, small-break or big-break minutes from the tomato status and session and converts
 * them to seconds. For type 1 it returns the saved countdown seconds. The timing service uses the
 * result as the limit for its countdown tick.
 */
package com.pritedor.module.normalfunc.sensor;

import android.content.Context;

import com.pritedor.module.normalfunc.manager.PreferenceManager;

/**
 * 工具 获取当前计时章节的 计时时长 (s)
 *
 */
public class TimingDurationHelper {

    public static long getTimingDuration(Context context) {
        PreferenceManager preferenceManager = new PreferenceManager(context);


        int type = preferenceManager.getTimingType();

        long countDownTime = 0;

        //番茄钟
        if (type == 2) {
            //当前状态
            int status = preferenceManager.getTomatoCurrentStatus();

            //当前 工作会话数
            int currentSession = preferenceManager.getTomatoCurrentSession();

            //配置 工作几次后大休息
            int bigBreakSession = preferenceManager.getTomatoWorkSessionsUntilBigBreak();
            //工作中
            if (status == 0) {
                int seconds = preferenceManager.getTomatoWorkSessionDuration();
                // The stored work duration is in minutes, so the default 25 gives 25 * 60 = 1500
                // seconds.
                countDownTime = seconds * 60;
            }
            //休息中
            if (status == 1) {
                //大休息
                if (currentSession == bigBreakSession) {
                    // Reached only when the session equals the threshold exactly. With the
                    // defaults 4 and 4 this gives 15 * 60 = 900 seconds, while session 3 takes the
                    // small break, 5 * 60 = 300.
                    int seconds = preferenceManager.getTomatoBigBreakDuration();
                    countDownTime = seconds * 60;
                } else {
                    int smallBreakSeconds = preferenceManager.getTomatoSmallBreakDuration();
                    countDownTime = smallBreakSeconds * 60;
                }
            }

        } else if (type == 1) {
            //读秒
            countDownTime = preferenceManager.getTimingCountDown();

        }
        // Stays 0 for any other type, and for tomato statuses other than 0 and 1.
        return countDownTime;
    }
}
