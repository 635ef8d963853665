package com.pritedor.module.schulte;

import android.view.MotionEvent;
import android.view.View;

import com.pritedor.module.schulte.game.Cell;
import com.pritedor.module.schulte.game.GameState;
import com.pritedor.module.schulte.schulte.view.SchulteView;

import java.lang.reflect.Field;

/** Touches on the Schulte board the way a finger does (the view ignores events of device 0). */
final class SchulteTestSupport {

    private SchulteTestSupport() {
    }

    /** Gives the board a fixed size so cells have a place on screen. */
    static void layout(SchulteView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
    }

    static void touch(SchulteView view, float x, float y) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 1f, 1f, 0, 1f, 1f, 1, 0);
        view.onTouchEvent(down);
        down.recycle();
    }

    /** A touch during the countdown starts the game at once. */
    static void start(SchulteView view) {
        touch(view, 1f, 1f);
    }

    /** Taps the centre of the cell that shows {@code number}. */
    static void tap(SchulteView view, int number) {
        GameState game = view.getGame();
        Cell[][] cells = game.getCells();
        for (int row = 0; row < game.getRows(); row++) {
            for (int col = 0; col < game.getColumns(); col++) {
                if (cells[row][col].getValue() == number) {
                    float gap = field(view, "gap");
                    float size = field(view, "cellSize");
                    touch(view, field(view, "offsetX") + gap + col * (size + gap) + size / 2,
                            field(view, "offsetY") + gap + row * (size + gap) + size / 2);
                    return;
                }
            }
        }
        throw new AssertionError("no cell shows " + number);
    }

    /** Taps every number from {@code from} to the last one in order. */
    static void tapUpToEnd(SchulteView view, int from) {
        GameState game = view.getGame();
        for (int n = from; n <= game.getRows() * game.getColumns(); n++) {
            tap(view, n);
        }
    }

    /** The way both screens write a cost: 12345 ms is "12.345s". */
    static String formatCost(long cost) {
        return String.format(java.util.Locale.US, "%d.%03ds", cost / 1000, cost % 1000);
    }

    private static float field(SchulteView view, String name) {
        try {
            Field f = SchulteView.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.getFloat(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
