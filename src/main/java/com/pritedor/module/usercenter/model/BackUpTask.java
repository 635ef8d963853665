/*
 * Describes one backup job: a path, a retry count fixed at construction, an enabled flag and an
 * optional ItemAction. The setters return this, so calls can be chained.
 */
package com.pritedor.module.usercenter.model;

import com.pritedor.module.usercenter.action.ItemAction;

public class BackUpTask {

    private String path;
    /**
     * Starts false, so a new task stays disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;
    /**
     * Has no setter; only the constructor assigns it.
     */
    private int retryCount;

    private ItemAction config;


    public BackUpTask(String path, int retry) {
        this.path = path;
        retryCount = retry;
    }

    public BackUpTask setConfig(ItemAction config) {
        this.config = config;
        return this;
    }

    public ItemAction getConfig() {
        return config;
    }

    public String getPath() {
        return path;
    }

    public BackUpTask setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BackUpTask setPath(String path) {
        this.path = path;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

}
