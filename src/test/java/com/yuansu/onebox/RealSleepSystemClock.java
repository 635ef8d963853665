package com.yuansu.onebox;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The to-do and habit data layers take ids from the wall clock and call SystemClock.sleep(1) between inserts so
 * that two rows never share an id; under Robolectric that sleep only moves the fake clock, so here it
 * also waits for real.
 */
@Implements(SystemClock.class)
public class RealSleepSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis + 1);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        ShadowPausedSystemClock.sleep(millis);
    }
}
