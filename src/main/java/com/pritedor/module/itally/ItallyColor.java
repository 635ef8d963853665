/*
 * Exposes the dark_gray colour id from this package's generated R.
 */
package com.pritedor.module.itally;

/** com.pritedor.module.itally.R.color 常量索引。 */
public final class ItallyColor {
    public static final int dark_gray = R.color.dark_gray;
}
