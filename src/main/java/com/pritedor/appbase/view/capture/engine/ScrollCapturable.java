/*
 * Marker type for scroll capturers; it declares no methods of its own.
 */
package com.pritedor.appbase.view.capture.engine;

import android.view.View;

public interface ScrollCapturable<T extends View> {
}
