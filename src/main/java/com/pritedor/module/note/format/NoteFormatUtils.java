/*
 * Static helpers that change a note's style or text in place and return the same object, so calls
 * can be chained or assigned. Style toggles flip a 0/1 flag, and size changes are bounded. The
 * indent helpers add or remove an eight-space prefix and keep the stored cursor offset in step
 * with the text.
 */
package com.pritedor.module.note.format;

import android.text.TextUtils;

import com.pritedor.data.bean.NoteStyle;
import com.pritedor.data.dao.bean.NoteItem;

public class NoteFormatUtils {
    public static NoteStyle toggleBold(NoteStyle noteStyle) {
        // Flips 0 to 1 and 1 to 0; the italic, underline and strike-through toggles below use the
        // same arithmetic.
        noteStyle.bold = (noteStyle.bold + 1) % 2;
        return noteStyle;
    }


    public static NoteStyle toggleItalic(NoteStyle noteStyle) {
        noteStyle.italic = (noteStyle.italic + 1) % 2;
        return noteStyle;
    }

    public static NoteStyle setTextGravity(NoteStyle noteStyle, int align) {
        noteStyle.textGravity = align;
        return noteStyle;
    }

    public static NoteStyle changeTextSize(NoteStyle noteStyle, int i) {
        // Steps only while the size stays in range: a decrease needs a size above 9 and an
        // increase a size below 40. With steps of one, 40 plus 1 stays 40 and 10 minus 1 gives 9.
        if (i < 0 && noteStyle.textSize > 9 || i > 0 && noteStyle.textSize < 40) {
            noteStyle.textSize += i;
        }
        return noteStyle;
    }

    public static NoteStyle setTextColor(NoteStyle noteStyle, String color) {
        noteStyle.textColor = color;
        return noteStyle;
    }

    public static NoteStyle toggleUnderline(NoteStyle noteStyle) {
        noteStyle.underline = (noteStyle.underline + 1) % 2;
        return noteStyle;
    }

    public static NoteStyle toggleStrikeThrough(NoteStyle noteStyle) {
        noteStyle.strikeThrough = (noteStyle.strikeThrough + 1) % 2;
        return noteStyle;
    }

    public static NoteItem indentItem(NoteItem item) {
        if(item == null) return null;
        // Null or empty content becomes an empty string with the cursor at 0, and no spaces are
        // added.
        if (TextUtils.isEmpty(item.content)) {
            item.content = "";
            item.focursPosition = 0;
        } else {
            String space_8 = "        ";
            String text = space_8 + item.content;
            item.content = text;
            // The cursor moves with the text: content "ab" with cursor 2 becomes eight spaces plus
            // "ab" with cursor 10.
            item.focursPosition += space_8.length();
        }
        return item;
    }

    public static NoteItem unindentItem(NoteItem item) {
        if(item == null) return null;
        if (TextUtils.isEmpty(item.content)) {
            item.content = "";
            item.focursPosition = 0;
            return item;
        }
        String space_8 = "        ";
        // Only a full eight-space prefix is removed; text that starts with fewer spaces is
        // returned unchanged.
        if (item.content.startsWith(space_8)) {
            item.content = item.content.substring(space_8.length());
            item.focursPosition -= space_8.length();
            // Clamps a cursor that sat inside the removed prefix: cursor 3 gives -5, which is
            // stored as 0.
            if (item.focursPosition < 0) item.focursPosition = 0;
        }
        return item;
    }
}
