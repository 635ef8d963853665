/*
 * Holds one group of habits: content text, color, status, creation date, sort position and a
 * repeat type and rule. It is a plain Serializable bean with public fields and getters and setters
 * for the constructor's fields.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class HabitHitGroup implements Serializable{
    /**
     * The value -1 is compared only against data serialized from this same class, so the same
     * number in another class has no effect.
     */
    private static final long serialVersionUID = -1L;
    public Long id;
    public String content;
    public String color;
    public int status;
    public String createDate;
    public int orderNum;
    /**
     * numbers has no constructor argument and no accessor, so it stays 0 unless written through
     * the public field.
     */
    public int numbers;

    public int repeatType;
    public String repeatRule;

    public HabitHitGroup() {
    }

    /**
     * Sets every field except numbers, which keeps its default of 0.
     */
    public HabitHitGroup(Long id, String content, String color, int status, String createDate, int orderNum, int repeatType, String repeatRule) {
        this.id = id;
        this.content = content;
        this.color = color;
        this.status = status;
        this.createDate = createDate;
        this.orderNum = orderNum;
        this.repeatType = repeatType;
        this.repeatRule = repeatRule;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Long getId() {
        return id;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public int getStatus() {
        return status;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
