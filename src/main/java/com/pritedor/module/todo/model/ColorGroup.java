/*
 * Plain data holder pairing a single color string with a list of color strings.
 */
package com.pritedor.module.todo.model;

import java.util.List;

public class ColorGroup {
    public String color;
    public List<String> colors;
}
