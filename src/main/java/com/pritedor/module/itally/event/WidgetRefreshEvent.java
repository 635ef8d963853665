/*
 * Empty marker event class; only its type tells subscribers what happened.
 */
package com.pritedor.module.itally.event;

public class WidgetRefreshEvent {
}
