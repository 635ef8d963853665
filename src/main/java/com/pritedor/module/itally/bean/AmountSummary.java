/*
 * Mutable amount and count pair with a checked flag that defaults to true.
 */
package com.pritedor.module.itally.bean;

public class AmountSummary {
    public boolean checked=true; // 勾选
    public double amount;
    public int count;
}
