/*
 * Empty marker event; the timing service rereads the saved timing status when this is posted.
 */
package com.pritedor.module.normalfunc.event;

/**
 * 计时状态改变
 */
public class TimingStatusChangeEvent {

    public TimingStatusChangeEvent() {
    }
}
