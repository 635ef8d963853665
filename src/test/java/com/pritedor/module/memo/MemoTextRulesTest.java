/*
 * Exercises the memo editor's text helpers through their public calls only. A HistoryManager
 * seeded with an empty snapshot is fed snapshots with visit, walked with goForward and goBack, and
 * read through its two counters and current page. TextCounter.countStats fills a three-slot array
 * for a given string.
 */
package com.pritedor.module.memo;

import static org.junit.Assert.assertEquals;

import com.pritedor.module.memo.text.HistoryManager;
import com.pritedor.module.memo.text.TextCounter;
import com.pritedor.module.memo.text.TextSnapshot;

import org.junit.Test;

/** The editor's undo/redo history and its word counter. */
public class MemoTextRulesTest {

    @Test
    public void undoAndRedoWalkTheHistoryAndANewEditDropsRedo() {
        // The start snapshot is empty text with cursor 0. Each visit pushes the previous current
        // snapshot onto the back side, so two visits give a back count of 2 (the start and "a").
        HistoryManager history = new HistoryManager(new TextSnapshot("", 0));
        history.visit(new TextSnapshot("a", 1));
        history.visit(new TextSnapshot("ab", 2));
        assertEquals(2, history.getBackCount());

        // goForward steps to the older snapshot here. "a" with cursor 1 becomes current, and "ab"
        // moves to the forward side.
        history.goForward(); // the editor's undo
        assertEquals("a", history.getCurrentPage().getText());
        assertEquals(1, history.getCurrentPage().getCursor());
        assertEquals(1, history.getForwardCount());

        // goBack returns to the newer snapshot "ab", which empties the forward side again.
        history.goBack(); // the editor's redo
        assertEquals("ab", history.getCurrentPage().getText());
        assertEquals(0, history.getForwardCount());

        history.goForward();
        // After undoing to "a", visiting "ac" discards the waiting "ab". The later goBack then
        // leaves "ac" current, so "ab" can no longer be redone.
        history.visit(new TextSnapshot("ac", 2));
        assertEquals(0, history.getForwardCount());
        history.goBack();
        assertEquals("ac", history.getCurrentPage().getText());
    }

    @Test
    public void historyKeepsAtMostThirtySteps() {
        HistoryManager history = new HistoryManager(new TextSnapshot("", 0));
        // Forty visits push the start and t1 to t39, which is 40 entries, onto the back side. The
        // cap of 30 drops the oldest ten, the start and t1 to t9, and keeps t10 to t39.
        for (int i = 1; i <= 40; i++) {
            history.visit(new TextSnapshot("t" + i, i));
        }
        assertEquals(30, history.getBackCount());
        // Fifty undo steps exceed the 30 kept. The extra calls leave t10, the oldest kept
        // snapshot, current with nothing behind it.
        for (int i = 0; i < 50; i++) {
            history.goForward();
        }
        assertEquals("t10", history.getCurrentPage().getText());
        assertEquals(0, history.getBackCount());
    }

    @Test
    public void counterCountsWordsCharactersAndSpaces() {
        // From these asserts, slot 0 counts words with each Han character as one word, slot 1
        // counts non-space characters, and slot 2 is the full length. "hi 你好" gives 1 + 2 = 3
        // words, 4 characters and length 5.
        int[] res = new int[3];
        TextCounter.countStats("hi 你好", res);
        assertEquals(3, res[0]);
        assertEquals(4, res[1]);
        assertEquals(5, res[2]);

        // Punctuation stays attached to its word: "one two, three" is 3 words, 3 + 4 + 5 = 12
        // non-space characters, and 14 in total.
        TextCounter.countStats("one two, three", res);
        assertEquals(3, res[0]);
        assertEquals(12, res[1]);
        assertEquals(14, res[2]);
    }
}
