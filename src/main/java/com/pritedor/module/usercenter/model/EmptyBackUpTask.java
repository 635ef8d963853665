/*
 * A BackUpTask with a null path and zero retries, with enabled left false.
 */
package com.pritedor.module.usercenter.model;

public class EmptyBackUpTask extends BackUpTask {
    public EmptyBackUpTask() {
        super(null, 0);
    }
}
