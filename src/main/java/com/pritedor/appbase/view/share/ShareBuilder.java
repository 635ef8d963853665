package com.pritedor.appbase.view.share;

import android.view.View;

/**
 * Builds a ShareTask that shares an image of one view.
 */
public class ShareBuilder {

    private final View view;

    private ShareBuilder(View view) {
        this.view = view;
    }

    public static ShareBuilder from(View view) {
        return new ShareBuilder(view);
    }

    public ShareTask build() {
        return new ShareTask(view);
    }
}
