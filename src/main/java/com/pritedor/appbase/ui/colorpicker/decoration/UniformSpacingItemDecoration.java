/*
 * Gives every item the same inset on all four sides, so neighbours sit two spaces apart while the
 * outermost items keep one space from the list edge.
 */
package com.pritedor.appbase.ui.colorpicker.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个Item四周空白均等的Decoration
 */
public class UniformSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public UniformSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(space, space, space, space);
    }
}
