package com.pritedor.data.bean;

import java.io.Serializable;

/**
 * Display style of a memo or note item, stored as JSON in the item's styles column: text flags
 * (1 = on), size in sp, gravity (0 left, 1 centre, 2 right), colour, and image size and drawing.
 */
public class NoteStyle implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    public int width;
    public int height;
    public String drawState;
    public int bold;
    public int italic;
    public int underline;
    public int strikeThrough;
    public int textSize = 16;
    public int textGravity;
    public String textColor;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
