package com.pritedor.module.normalfunc.data;

/**
 * Two-digit texts of the flip clock: hourDigits[h] for 0..23, minuteDigits[m] for 0..59 (also used for
 * seconds).
 */
public class ClockDigits {

    public static final String[] hourDigits = new String[24];

    public static final String[] minuteDigits = new String[60];

    static {
        for (int i = 0; i < minuteDigits.length; i++) {
            minuteDigits[i] = (i < 10 ? "0" : "") + i;
            if (i < hourDigits.length) {
                hourDigits[i] = minuteDigits[i];
            }
        }
    }
}
