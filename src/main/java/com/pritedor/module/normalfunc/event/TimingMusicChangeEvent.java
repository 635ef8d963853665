/*
 * Empty marker event; the timing service restarts its music when this is posted.
 */
package com.pritedor.module.normalfunc.event;

/**
 * 计时音乐 改变事件
 */
public class TimingMusicChangeEvent {

    public TimingMusicChangeEvent() {

    }
}
