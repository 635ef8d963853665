/*
 * Empty marker event class with no fields; posting it carries no payload.
 */
package com.pritedor.module.itally.event;

public class RecordChangeEvent {
}
