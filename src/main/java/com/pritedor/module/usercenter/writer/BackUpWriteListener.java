/*
 * Callback interface with three methods: one takes an int value, one a string and one the current
 * index.
 */
package com.pritedor.module.usercenter.writer;

public interface BackUpWriteListener {

    public void onIntValue(int integer);

    public void onStringValue(String str);

    public void onIndex(int current);
}
