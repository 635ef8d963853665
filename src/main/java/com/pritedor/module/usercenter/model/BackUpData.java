/*
 * Public mutable record of a path, an int type and three item fields; nothing here links type to
 * which item is set.
 */
package com.pritedor.module.usercenter.model;

import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.data.dao.bean.NoteItem;

public class BackUpData {

    public String path;

    public MemoItem memoItem;
    public DecDay decDay;
    public NoteItem noteItem;

    public int type;
}
