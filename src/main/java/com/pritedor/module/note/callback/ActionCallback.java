/*
 * Reports an action as an integer type with a variable list of untyped arguments.
 */
package com.pritedor.module.note.callback;

public interface ActionCallback {
    void onAction(int type, Object... args);
}
