package com.pritedor.module.memo.text;

/**
 * One undo/redo state of the memo editor: the text and the cursor position in it.
 */
public class TextSnapshot {

    private final String text;
    private final int cursor;

    public TextSnapshot(String text, int cursor) {
        this.text = text;
        this.cursor = cursor;
    }

    public String getText() {
        return text;
    }

    public int getCursor() {
        return cursor;
    }
}
