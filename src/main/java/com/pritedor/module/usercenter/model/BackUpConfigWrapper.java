/*
 * Holds one ItemAction, which stays null until setConfig is called; setConfig returns the wrapper
 * so calls can be chained.
 */
package com.pritedor.module.usercenter.model;

import com.pritedor.module.usercenter.action.ItemAction;

public class BackUpConfigWrapper {

    private ItemAction config;

    public BackUpConfigWrapper() {
    }

    public ItemAction getConfig() {
        return config;
    }

    public BackUpConfigWrapper setConfig(ItemAction config) {
        this.config = config;
        return this;
    }
}
