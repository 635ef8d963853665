package com.pritedor.module.normalfunc.event;

/**
 * Posted by the timing service about once a second; timeMillis holds elapsed seconds, not
 * milliseconds, despite its name.
 */
public class TimingTickEvent {

    //已经计时的时长 单位 秒
    public long timeMillis = 0;

    /**
     * 计时事件
     */
    public TimingTickEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
