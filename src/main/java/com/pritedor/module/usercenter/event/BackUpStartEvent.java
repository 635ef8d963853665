/*
 * Empty class with no fields; it has only a public no-argument constructor.
 */
package com.pritedor.module.usercenter.event;

public class BackUpStartEvent {
    public BackUpStartEvent() {
    }
}
