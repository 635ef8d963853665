/*
 * A mutable holder for one board square's number, filled by the board generator.
 */
package com.pritedor.module.schulte.game;

public class Cell {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
