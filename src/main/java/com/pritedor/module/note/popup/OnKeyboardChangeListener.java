/*
 * Receives a measured soft keyboard height and the current screen orientation.
 */
package com.pritedor.module.note.popup;

public interface OnKeyboardChangeListener {
    void onKeyboardChanged(int keyboardHeight, int orientation);
}
