/*
 * Holds a category name; the constructor always replaces the default label.
 */
package com.pritedor.module.itally.bean;

public class CategoryItem {
    public String name = "添加分类";

    public CategoryItem(String name) {
        this.name = name;
    }
}
