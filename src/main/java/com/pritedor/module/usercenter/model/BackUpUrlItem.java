/*
 * Serializable bean for one stored backup URL record: the app, the URL, a creation time, a numeric
 * id and the owning user id. Each field has a plain getter and setter and no validation.
 */
package com.pritedor.module.usercenter.model;

import java.io.Serializable;

public class BackUpUrlItem implements Serializable {
    private String app;
    private String backUpUrl;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String createTime;
    /**
     * Reads 0 until setId is called, so 0 can mean an id that was never set.
     */
    private int id;
    private String userId;

    public String getApp() {
        return app;
    }

    public String getBackUpUrl() {
        return backUpUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBackUpUrl(String backUpUrl) {
        this.backUpUrl = backUpUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
