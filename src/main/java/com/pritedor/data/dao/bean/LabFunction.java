/*
 * Serializable holder for one entry with a numeric type, a name and a use counter, reachable both
 * as public fields and through plain getters and setters.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

/**
 * A laboratory function entry: its type, shown name and how often it was opened.
 */
public class LabFunction implements Serializable {

    /**
     * Fixed at 1, so serialization does not depend on a computed class ID.
     */
    private static final long serialVersionUID = 1L;
    public Long id;
    /**
     * Kept as a raw int; no range is enforced here.
     */
    public int type;
    public String name;
    public int useTimes;

    /**
     * Leaves id and name null, and type and useTimes at 0.
     */
    public LabFunction() {
    }

    public LabFunction(Long id, int type, String name, int useTimes) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.useTimes = useTimes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(int useTimes) {
        this.useTimes = useTimes;
    }
}
