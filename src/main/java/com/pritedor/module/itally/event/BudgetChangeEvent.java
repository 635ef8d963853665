/*
 * Empty marker event whose type alone carries the meaning; it holds no data.
 */
package com.pritedor.module.itally.event;

public class BudgetChangeEvent {
}
