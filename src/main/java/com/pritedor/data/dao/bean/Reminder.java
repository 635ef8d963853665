/*
 * Serializable holder for one reminder's owner, text, timing and status; its public fields are
 * read and written directly or through plain accessors, and no value is checked.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

/**
 * A reminder owned by a to-do or habit (ownerId with type); status 0 is active, 1 is switched off.
 */
public class Reminder implements Serializable {

    /**
     * Fixed at 1, so serialization does not depend on a computed class ID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so an unsaved reminder can carry a null id.
     */
    public Long id;
    public int type;
    /**
     * A primitive long, so unlike id it can never be null and defaults to 0.
     */
    public long ownerId;
    public String title;
    public String content;
    public int priDay;
    /**
     * hour and minite are stored as given; no range is enforced in this class.
     */
    public int hour;
    public int minite;
    /**
     * Kept as an opaque string; this class never parses it.
     */
    public String repeatRule;
    /**
     * A plain int; the setter accepts values other than those the class comment lists.
     */
    public int status;

    /**
     * Leaves the id and all strings null and every number at 0, which also sets status to 0.
     */
    public Reminder() {
    }

    /**
     * Arguments are assigned one to one, in field order.
     */
    public Reminder(Long id, int type, long ownerId, String title, String content, int priDay, int hour, int minite, String repeatRule, int status) {
        this.id = id;
        this.type = type;
        this.ownerId = ownerId;
        this.title = title;
        this.content = content;
        this.priDay = priDay;
        this.hour = hour;
        this.minite = minite;
        this.repeatRule = repeatRule;
        this.status = status;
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

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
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

    public int getPriDay() {
        return priDay;
    }

    public void setPriDay(int priDay) {
        this.priDay = priDay;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinite() {
        return minite;
    }

    public void setMinite(int minite) {
        this.minite = minite;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
