/*
 * Checks the note editor's style helpers: the on/off flags, the clamped font-size step, the
 * gravity and colour setters, eight-space indenting of an item's text together with its cursor,
 * and the JSON round trip between an item's NoteStyle and its styles string. Each helper is
 * expected to change the object it is given and return it, and later assertions on that same
 * object rely on this.
 */
package com.pritedor.module.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.pritedor.data.bean.NoteStyle;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.module.note.format.NoteFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The style rules of the diary editor and the stored form of a styled item. */
@RunWith(RobolectricTestRunner.class)
public class NoteFormatUtilsTest {

    @Test
    public void togglesFlipBetweenOffAndOn() {
        NoteStyle style = new NoteStyle();
        assertEquals(1, NoteFormatUtils.toggleBold(style).bold);
        // The second toggle reads 0 from the same object, so the helpers must flip the passed
        // style in place rather than work on a copy.
        assertEquals(0, NoteFormatUtils.toggleBold(style).bold);
        // Flags are independent: italic goes to 1 even though bold was just switched back off.
        assertEquals(1, NoteFormatUtils.toggleItalic(style).italic);
        assertEquals(1, NoteFormatUtils.toggleUnderline(style).underline);
        assertEquals(1, NoteFormatUtils.toggleStrikeThrough(style).strikeThrough);
        assertEquals(0, NoteFormatUtils.toggleStrikeThrough(style).strikeThrough);
    }

    @Test
    public void sizeStepsStayBetweenNineAndForty() {
        NoteStyle style = new NoteStyle();
        // A new style is expected to reach 17 after one increase. 40 is the top and 9 the bottom,
        // and one step up from 9 gives 10, so the clamp does not stay stuck at the edge.
        assertEquals(17, NoteFormatUtils.changeTextSize(style, 1).textSize);
        style.textSize = 40;
        assertEquals(40, NoteFormatUtils.changeTextSize(style, 1).textSize);
        style.textSize = 9;
        assertEquals(9, NoteFormatUtils.changeTextSize(style, -1).textSize);
        assertEquals(10, NoteFormatUtils.changeTextSize(style, 1).textSize);
    }

    @Test
    public void gravityAndColourAreSetAsGiven() {
        NoteStyle style = new NoteStyle();
        assertEquals(2, NoteFormatUtils.setTextGravity(style, 2).textGravity);
        assertEquals("#F44336", NoteFormatUtils.setTextColor(style, "#F44336").textColor);
    }

    @Test
    public void indentAddsEightSpacesAndUnindentTakesThemAway() {
        NoteItem item = new NoteItem();
        item.content = "abc";
        item.focursPosition = 1;
        NoteFormatUtils.indentItem(item);
        // Indent adds eight spaces in front and moves the cursor by the same amount: 1 + 8 = 9.
        assertEquals("        abc", item.content);
        assertEquals(9, item.focursPosition);
        NoteFormatUtils.unindentItem(item);
        assertEquals("abc", item.content);
        assertEquals(1, item.focursPosition);

        // Three leading spaces are fewer than one indent step, so unindent must leave the text as
        // it is.
        item.content = "   abc";
        NoteFormatUtils.unindentItem(item);
        assertEquals("   abc", item.content);

        // An item with no content gets no padding, its old cursor of 3 is expected back at 0, and
        // a null item comes back as null.
        NoteItem empty = new NoteItem();
        empty.focursPosition = 3;
        NoteFormatUtils.indentItem(empty);
        assertEquals("", empty.content);
        assertEquals(0, empty.focursPosition);
        assertNull(NoteFormatUtils.indentItem(null));
    }

    @Test
    public void styledItemGoesToItsStoredFormAndBack() {
        NoteItem item = new NoteItem();
        NoteFormatUtils.toggleBold(item.noteStyle);
        NoteFormatUtils.toggleUnderline(item.noteStyle);
        NoteFormatUtils.changeTextSize(item.noteStyle, 1);
        NoteFormatUtils.setTextGravity(item.noteStyle, 1);
        NoteFormatUtils.setTextColor(item.noteStyle, "#2196F3");

        // AddNoteActivity.saveNote stores the style like this; the detail and editor read it back
        item.styles = JSON.toJSONString(item.noteStyle);
        // Fields never touched, such as italic, come back as 0, and the size is one step above the
        // default, 17.
        NoteStyle back = JSON.parseObject(item.styles, NoteStyle.class);
        assertEquals(1, back.bold);
        assertEquals(0, back.italic);
        assertEquals(1, back.underline);
        assertEquals(17, back.textSize);
        assertEquals(1, back.textGravity);
        assertEquals("#2196F3", back.textColor);
    }
}
