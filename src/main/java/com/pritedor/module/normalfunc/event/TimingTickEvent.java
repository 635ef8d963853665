package com.pritedor.module.normalfunc.event;

/**
 * Posted by the timing service about once a second; elapsedSeconds holds the elapsed seconds.
 */
public class TimingTickEvent {

    //已经计时的时长 单位 秒
    public long elapsedSeconds = 0;

    /**
     * 计时事件
     */
    public TimingTickEvent(long elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }
}
