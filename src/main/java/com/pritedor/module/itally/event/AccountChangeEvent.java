/*
 * Empty marker event class; subscribers react to its type, not to any contents.
 */
package com.pritedor.module.itally.event;

public class AccountChangeEvent {
}
