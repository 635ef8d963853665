/*
 * Plain Serializable holder for one saved site; its public fields are read and written directly or
 * through plain getters and setters, and no value is checked.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

/**
 * A saved browser site: name, address, icon colour, order and use count.
 */
public class BrowserWeb implements Serializable {

    /**
     * Fixed at 1, so Java serialization does not fail on a mismatch with an ID computed from the
     * class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A boxed Long, so an object not yet stored can carry a null id.
     */
    public Long id;
    public String name;
    public String url;
    public String color;
    public int orderNum;
    /**
     * A counter kept as a plain int; nothing here increments it or guards against overflow.
     */
    public int useTimes;

    /**
     * Leaves id, name, url and color null and both ints at 0.
     */
    public BrowserWeb() {
    }

    public BrowserWeb(Long id, String name, String url, String color, int orderNum, int useTimes) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.color = color;
        this.orderNum = orderNum;
        this.useTimes = useTimes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(int useTimes) {
        this.useTimes = useTimes;
    }
}
