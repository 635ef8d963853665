/*
 * Holds one dated card: title and content text, background color, content and type, a targetDate
 * kept as a string, repeat and card types, a sync flag and a sort position. The only logic beyond
 * plain accessors is the default orderNum of 10000. viewType is set by neither constructor nor any
 * accessor, so only code writing the public field directly can change it.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class DecDay implements Serializable{

    /**
     * A hand-set serialVersionUID means Java serialization will not reject old data after edits to
     * the class; keeping the field layout compatible is left to whoever changes it.
     */
    private static final long serialVersionUID = 1L;

    public Long id;

    public String title;
    public String content;
    public String bgColor;
    public String bgContent;
    public int bgType;

    /**
     * targetDate is a String, so nothing here checks its format; any parsing happens in callers.
     */
    public String targetDate;

    public int repeatType;
    public int cardType;
    public int sync;
    /**
     * The default 10000 applies only to the no-argument constructor; the full constructor replaces
     * it with the given value, even 0.
     */
    public int orderNum = 10000;

    /**
     * viewType has no getter, setter or constructor argument, so it stays 0 unless set through the
     * public field.
     */
    public int viewType;
    public DecDay() {
    }

    /**
     * Every field except viewType is set here, so viewType keeps its default of 0.
     */
    public DecDay(Long id, String title, String content, String bgColor, String bgContent, int bgType, String targetDate, int repeatType, int cardType, int sync, int orderNum) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.bgColor = bgColor;
        this.bgContent = bgContent;
        this.bgType = bgType;
        this.targetDate = targetDate;
        this.repeatType = repeatType;
        this.cardType = cardType;
        this.sync = sync;
        this.orderNum = orderNum;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgContent() {
        return bgContent;
    }

    public void setBgContent(String bgContent) {
        this.bgContent = bgContent;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

}
