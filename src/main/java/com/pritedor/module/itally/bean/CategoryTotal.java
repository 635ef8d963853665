/*
 * Plain holder of a label with its integer total and item count.
 */
package com.pritedor.module.itally.bean;

public class CategoryTotal {
    public String label;
    public int total;
    public int itemCount;
}
