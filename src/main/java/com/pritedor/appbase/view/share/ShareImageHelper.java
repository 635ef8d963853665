package com.pritedor.appbase.view.share;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds a ShareImageTask that shares an image of a whole RecyclerView list.
 */
public class ShareImageHelper {

    private final RecyclerView recyclerView;

    private ShareImageHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ShareImageHelper capture(RecyclerView recyclerView) {
        return new ShareImageHelper(recyclerView);
    }

    public ShareImageTask build() {
        return new ShareImageTask(recyclerView);
    }
}
