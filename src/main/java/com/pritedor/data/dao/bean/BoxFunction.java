/*
 * Describes one entry in a list of modules, with a numeric type, name, detail, color and icon
 * strings, a use counter, a sort position and an active flag. It is a plain Serializable bean
 * whose state lives in public fields mirrored by getters and setters.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

/**
 * 功能盒子，这里记录每个模块的名称、显示名称、颜色、图标
 */
public class BoxFunction implements Serializable{

    private static final long serialVersionUID = -753345174464351223L;
    /**
     * id is a nullable Long, so an instance built with the no-argument constructor has no id,
     * while every int field starts at 0.
     */
    public Long id;
    public int type;//数据类型
    public String name;
    public String detail;
    public String color;
    public String icon;
    public int useTimes;//使用次数
    public int orderNum;//排序
    /**
     * active is an int, not a boolean; the class gives no meaning to particular values.
     */
    public int active;

    public BoxFunction() {
    }

    /**
     * The constructor takes orderNum and active before useTimes, not in field order, so three int
     * arguments in a row must be passed exactly as this signature lists them.
     */
    public BoxFunction(Long id, int type, String name, String detail, String color, String icon, int orderNum, int active,int useTimes) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.detail = detail;
        this.color = color;
        this.icon = icon;
        this.orderNum = orderNum;
        this.active = active;
        this.useTimes = useTimes;
    }

    public int getActive() {
        return active;
    }

    public String getColor() {
        return color;
    }

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getType() {
        return type;
    }

    public int getUseTimes() {
        return useTimes;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseTimes(int useTimes) {
        this.useTimes = useTimes;
    }
}
