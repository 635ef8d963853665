/*
 * Pairs an int position, default zero, with a content string.
 */
package com.pritedor.module.memo.event;

public class HistoryEntry {
    public int position = 0;
    public String content;
    public HistoryEntry(int position, String content){
        this.position = position;
        this.content = content;
    }
}
