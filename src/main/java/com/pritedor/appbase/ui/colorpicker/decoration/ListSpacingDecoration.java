/*
 * Pads every list item left, right and below by the same space, adding top space only to the first
 * item so neighbours sit one space apart, not two.
 */
package com.pritedor.appbase.ui.colorpicker.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public ListSpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        outRect.right = space;

        if (position == 0) {
            //如果是第一个item
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
