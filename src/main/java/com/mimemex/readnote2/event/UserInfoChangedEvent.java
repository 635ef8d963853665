package com.mimemex.readnote2.event;

/**
 * EventBus event without data.
 */
public class UserInfoChangedEvent {
}
