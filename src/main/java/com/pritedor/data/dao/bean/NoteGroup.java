/*
 * Serializable holder for one note group, holding the same fields as a memo group plus a
 * background image string; all fields are public and the accessors only read or write them.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

/**
 * A note group with its title, colour, order and background image.
 */
public class NoteGroup implements Serializable {

    /**
     * Fixed at 1, so serialization does not depend on a computed class ID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so a group that has not been stored can have a null id.
     */
    public Long id;
    public String title;
    public String bgColor;
    public int orderNum;
    /**
     * The dates are plain strings; nothing here parses or orders them.
     */
    public String createDate;
    public String updateDate;
    /**
     * Stored as given; this class never checks it or loads anything from it.
     */
    public String bgImageUrl;

    /**
     * Leaves every string and the id null, and orderNum at 0.
     */
    public NoteGroup() {
    }

    /**
     * Arguments are assigned one to one, in field order, with bgImageUrl last.
     */
    public NoteGroup(Long id, String title, String bgColor, int orderNum, String createDate, String updateDate, String bgImageUrl) {
        this.id = id;
        this.title = title;
        this.bgColor = bgColor;
        this.orderNum = orderNum;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.bgImageUrl = bgImageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }
}
