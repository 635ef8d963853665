package com.pritedor.module.usercenter.model;

/**
 * Carries a null path and zero retries.
 */
public class EmptyBackUpTask extends BackUpTask {
    protected EmptyBackUpTask() {
        super(null, 0);
    }
}
