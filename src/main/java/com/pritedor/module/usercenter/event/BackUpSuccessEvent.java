/*
 * Empty class with no fields; BackUpSettingsFragment receives it through EventBus to close its
 * progress dialog.
 */
package com.pritedor.module.usercenter.event;

public class BackUpSuccessEvent {
    public BackUpSuccessEvent() {
    }
}
