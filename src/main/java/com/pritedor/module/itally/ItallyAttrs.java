/*
 * Exposes the colorPrimary theme attribute id from this package's R.
 */
package com.pritedor.module.itally;

/** com.pritedor.module.itally.R.attr 常量索引。 */
public final class ItallyAttrs {
    public static final int colorPrimary = R.attr.colorPrimary;
}
