/*
 * Empty EventBus marker; receiving it makes ItallyWidgetActionActivity refresh all widgets.
 */
package com.pritedor.module.itally.event;

public class HabitChangeEvent {
}
