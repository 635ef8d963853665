/*
 * Checks whether a point lies inside a view's layout bounds shifted by its current translation;
 * the translation is rounded to the nearest pixel and points on the edges count as inside.
 */
package com.pritedor.module.todo.repeat;

import android.view.View;

public class SwipeHitTester {
    public static boolean isPointInView(View view, int x, int y) {
        int translationX = Math.round(view.getTranslationX());
        int translationY = Math.round(view.getTranslationY());
        int xStart = view.getLeft() + translationX;
        int xEnd = view.getRight() + translationX;
        int yStart = view.getTop() + translationY;
        int yEnd = view.getBottom() + translationY;
        // getLeft and the other bounds are relative to the parent, so x and y must be in the
        // parent's coordinates.
        return x >= xStart && x <= xEnd && y >= yStart && y <= yEnd;
    }
}
